// Part of the backend stand-in (test-only): study rooms (LiveRoomService, StudyRoomApi, StudyRoomService) and lives (LiveService, PayLiveApi, PayLiveService).
// Study rooms a test opens are kept with their seats, the users in the room and on the mic, and what
// the app sent about them; every answer is built from that state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class LiveArea {
    /** A sponsored study room; its live room (chat room, RTC channel) has the id liveRoomId. */
    public static final class StudyRoom {
        public final int id;
        public final int liveRoomId;
        public final String name;
        public final UserApiArea.User sponsor;
        /** Opening time range in seconds. */
        public final long startTime;
        public final long endTime;
        public final long createTime = System.currentTimeMillis();
        /** Seat number to the user sitting there (seats 1..seatCount). */
        public final Map<Integer, UserApiArea.User> seats = new ConcurrentHashMap<>();
        public final Map<Integer, Long> seatTimes = new ConcurrentHashMap<>();
        public final int seatCount;
        /** Users on the mic (on camera), the sponsor first. */
        public final List<UserApiArea.User> onMic = new CopyOnWriteArrayList<>();
        /** Who holds the master seat of the mic: the sponsor, until he leaves the mic to the next one on it. */
        public volatile UserApiArea.User master;
        public volatile boolean allMuted;
        /** Users who applied to go on the mic, in the order they applied. */
        public final List<UserApiArea.User> applicants = new CopyOnWriteArrayList<>();
        /** Applicant's user id to the time he applied (ms). */
        public final Map<Integer, Long> applyTimes = new ConcurrentHashMap<>();
        /** Users who asked for the room's share data (share-info), in order. */
        public final List<UserApiArea.User> sharedBy = new CopyOnWriteArrayList<>();

        StudyRoom(int id, String name, UserApiArea.User sponsor, int seatCount, long startTime, long endTime) {
            this.id = id;
            this.liveRoomId = 5000 + id;
            this.name = name;
            this.sponsor = sponsor;
            this.seatCount = seatCount;
            this.startTime = startTime;
            this.endTime = endTime;
            onMic.add(sponsor);
            master = sponsor;
        }

        public String chatroomId() {
            return "chatroom-" + liveRoomId;
        }

        /** The seat the user holds here, 0 when he holds none. */
        int seatOf(int userId) {
            return seats.entrySet().stream().filter(e -> e.getValue().id == userId).map(Map.Entry::getKey).findFirst().orElse(0);
        }
    }

    /** A free live, or one session of a paid live: a chat room, an RTC channel and its viewers. */
    public static final class Live {
        public final String id;
        public final UserApiArea.User host;
        public volatile String title;
        public final String coverId;
        public final String categoryIds;
        /** 0 not started yet, 1 on air, 2 ended. */
        public volatile int state;
        public volatile long startedAt;
        public volatile long endedAt;
        /** Who watches now, and everyone who has watched. */
        public final List<UserApiArea.User> audience = new CopyOnWriteArrayList<>();
        public final List<UserApiArea.User> viewers = new CopyOnWriteArrayList<>();
        /** The chat messages the app saved (content of each). */
        public final List<String> talk = new CopyOnWriteArrayList<>();
        /** Viewers who asked for the live's push once in its chat room (livePush). */
        public final List<UserApiArea.User> pushRequests = new CopyOnWriteArrayList<>();
        /** For a session of a paid live: its series, number, planned start ("yyyy-MM-dd HH:mm") and units. */
        public volatile PayLive payLive;
        public volatile int number;
        public volatile String plannedStart = "";
        public volatile int units;

        Live(String id, UserApiArea.User host, String title, String coverId, String categoryIds) {
            this.id = id;
            this.host = host;
            this.title = title;
            this.coverId = coverId;
            this.categoryIds = categoryIds;
        }

        public String chatroomId() {
            return "live-chat-" + id;
        }

        public String stream() {
            return "rtmp://live.invalid/light/" + id;
        }

        /** The recording the live server keeps of a live that ran. */
        public String recording() {
            return "rtmp://live.invalid/record/" + id;
        }
    }

    /** A paid live series: sessions sold together; audit 0 waiting, 1 passed, 2 refused. */
    public static final class PayLive {
        public final String id;
        public final UserApiArea.User owner;
        public volatile String title;
        public volatile String description;
        public volatile String coverId;
        /** Price of one unit, in cents. */
        public volatile int unitPrice;
        public volatile int auditState;
        public final long createTime = System.currentTimeMillis();
        public final List<Live> courses = new CopyOnWriteArrayList<>();
        public final List<UserApiArea.User> buyers = new CopyOnWriteArrayList<>();

        PayLive(String id, UserApiArea.User owner, String title, String description, String coverId, int unitPrice) {
            this.id = id;
            this.owner = owner;
            this.title = title;
            this.description = description;
            this.coverId = coverId;
            this.unitPrice = unitPrice;
        }

        /** The price of the whole series, in cents: its unit price times the units of its courses. */
        int totalPrice() {
            return unitPrice * units();
        }

        /** The units of all its courses. */
        int units() {
            return courses.stream().mapToInt(course -> course.units).sum();
        }

        /** How many of its sessions have been given (ended). */
        long coursesGiven() {
            return courses.stream().filter(course -> course.state == 2).count();
        }

        /** 0 not started, 1 running (a session has started), 2 ended (all sessions given). */
        int serialState() {
            return courses.stream().allMatch(course -> course.state == 2) ? 2
                    : courses.stream().anyMatch(course -> course.state != 0) ? 1 : 0;
        }
    }

    /** A sponsorship package on sale: seats for hours, price in cents. */
    public static final class RoomProduct {
        public final int id;
        public final String name;
        public final int price;
        public final int seats;
        public final int hours;

        public RoomProduct(int id, String name, int price, int seats, int hours) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.seats = seats;
            this.hours = hours;
        }
    }

    /** A paid sponsorship; once named and scheduled (set-room-info) it opens its study room. */
    public static final class Sponsorship {
        public final String orderNo;
        public final UserApiArea.User sponsor;
        public final int seats;
        public final int duration;
        /** What the sponsor paid, in cents. */
        public volatile int price;
        public volatile String name = "";
        public volatile String coverId = "";
        public volatile String startTime = "";
        public volatile StudyRoom room;

        public Sponsorship(String orderNo, UserApiArea.User sponsor, int seats, int duration) {
            this.orderNo = orderNo;
            this.sponsor = sponsor;
            this.seats = seats;
            this.duration = duration;
        }
    }

    public final List<RoomProduct> roomProducts = new CopyOnWriteArrayList<>();
    public final Map<String, Sponsorship> sponsorships = new ConcurrentHashMap<>();
    public final Map<Integer, StudyRoom> studyRooms = new ConcurrentHashMap<>();
    public final Map<String, PayLive> payLives = new ConcurrentHashMap<>();
    public final Map<String, Live> lives = new ConcurrentHashMap<>();
    /** Background music offered to study-room hosts: track name to file URL, in offering order. */
    public final Map<String, String> roomMusic = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Users who agreed to the study-room rules (setLiveRoomNotice). */
    public final List<Integer> roomNoticeRead = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private static final List<String> PAY_TOOLS = Arrays.asList("alipay", "wechat", "balance");
    /** Mic places of every live room. */
    private static final int MIC_SEATS = 4;
    /** The IM account the server sends the rooms' notices from. */
    private static final String NOTICE_ACCOUNT = "light-notice";

    /** A free live the host has started (on air since a minute ago). */
    public Live startLive(UserApiArea.User host, String title) {
        Live live = new Live(String.valueOf(nextId.getAndIncrement()), host, title, "", "");
        live.state = 1;
        live.startedAt = System.currentTimeMillis() - 60_000;
        lives.put(live.id, live);
        return live;
    }

    /** A paid live of the owner, passed by the audit, with one session per planned start. */
    public PayLive openPayLive(UserApiArea.User owner, String title, int unitPrice, String... starts) {
        return openPayLive(owner, title, "", unitPrice, starts);
    }

    /** The same with a cover: an OssArea file id. */
    public PayLive openPayLive(UserApiArea.User owner, String title, String coverId, int unitPrice, String... starts) {
        PayLive payLive = new PayLive(String.valueOf(nextId.getAndIncrement()), owner, title, title, coverId, unitPrice);
        payLive.auditState = 1;
        for (String start : starts) {
            addCourse(payLive, title + "·" + (payLive.courses.size() + 1), start, 1);
        }
        payLives.put(payLive.id, payLive);
        return payLive;
    }

    private Live addCourse(PayLive payLive, String title, String start, int units) {
        Live course = new Live(String.valueOf(nextId.getAndIncrement()), payLive.owner, title, "", "");
        course.payLive = payLive;
        course.number = payLive.courses.size() + 1;
        course.plannedStart = start;
        course.units = units;
        payLive.courses.add(course);
        lives.put(course.id, course);
        return course;
    }

    /** Opens a study room for the sponsor, open from an hour ago for a day. */
    public StudyRoom openStudyRoom(String name, UserApiArea.User sponsor, int seatCount) {
        long now = System.currentTimeMillis() / 1000;
        StudyRoom room = new StudyRoom(nextId.getAndIncrement(), name, sponsor, seatCount, now - 3600, now + 86400);
        studyRooms.put(room.id, room);
        return room;
    }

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
        route("app-learning-room/online-room-list", (request, user) -> {
            int tail = Request.intParam(request, "tailID");
            List<Object> page = new ArrayList<>();
            List<StudyRoom> rooms = new ArrayList<>(new TreeMap<>(studyRooms).values());
            boolean end = true;
            for (StudyRoom room : rooms) {
                if (room.id <= tail) {
                    continue;
                }
                if (page.size() == 10) {
                    end = false;
                    break;
                }
                page.add(listEntry(room));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("room_list", page);
            answer.put("is_end", end);
            return Response.json(answer);
        });
        route("app-learning-room/room-page", (request, user) -> {
            StudyRoom room = studyRooms.get(Request.intParam(request, "roomID"));
            if (room == null) {
                return Response.refused(404, "自习室不存在");
            }
            Map<String, Object> answer = Response.ok();
            answer.put("name", room.name);
            answer.put("startTime", room.startTime);
            answer.put("endTime", room.endTime);
            answer.put("remainSeat", room.seatCount - room.seats.size());
            Map<String, Object> creator = new LinkedHashMap<>();
            creator.put("id", room.sponsor.id);
            creator.put("nickname", room.sponsor.nickname);
            creator.put("avatar", room.sponsor.avatar);
            creator.put("statusInfo", statusInfo(room.sponsor.id));
            creator.put("showStr", room.sponsor.department.isEmpty() ? room.sponsor.categoryNames : room.sponsor.department);
            creator.put("isVerify", room.sponsor.auditStatus == ProfileArea.AUDIT_PASSED);
            creator.put("isFollow", StubServer.profile.fans(room.sponsor.id).contains(user.id));
            answer.put("creator", creator);
            // the sponsor's albums that passed audit, the newest of each type
            Map<String, Object> albums = new LinkedHashMap<>();
            for (AlbumArea.Album album : new TreeMap<>(StubServer.album.albums).values()) {
                if (album.owner == room.sponsor && album.auditState == 1) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", album.id);
                    entry.put("title", album.title);
                    albums.put(album.type == 1 ? "imageAlbum" : album.type == 2 ? "voiceAlbum" : "videoAlbum", entry);
                }
            }
            answer.put("albumList", albums);
            // the sponsor's newest Q&A room still taking questions
            for (RoomArea.QaRoom qa : new TreeMap<>(StubServer.room.qaRooms).values()) {
                if (qa.owner == room.sponsor && !qa.isOver()) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", qa.id);
                    entry.put("title", qa.title);
                    answer.put("qa", entry);
                }
            }
            // the sponsor's free live on air, and his newest paid series that passed audit and is not over
            Live freeLive = lives.values().stream().filter(live -> live.host == room.sponsor && live.state == 1 && live.payLive == null)
                    .findFirst().orElse(null);
            if (freeLive != null) {
                Map<String, Object> live = new LinkedHashMap<>();
                live.put("id", Integer.valueOf(freeLive.id));
                live.put("title", freeLive.title);
                live.put("cover", StubServer.oss.fileUrl(freeLive.coverId));
                answer.put("freeLive", live);
            }
            PayLive payLive = payLives.values().stream().filter(each -> each.owner == room.sponsor && each.auditState == 1 && each.serialState() != 2)
                    .max(Comparator.comparingLong(each -> Long.parseLong(each.id))).orElse(null);
            if (payLive != null) {
                // the session on air, else the next one not yet given, else the last
                Live course = payLive.courses.stream().filter(each -> each.state == 1).findFirst()
                        .orElse(payLive.courses.stream().filter(each -> each.state == 0).findFirst()
                                .orElse(payLive.courses.get(payLive.courses.size() - 1)));
                Map<String, Object> live = new LinkedHashMap<>();
                live.put("id", Integer.valueOf(payLive.id));
                live.put("courseID", Integer.valueOf(course.id));
                live.put("title", payLive.title);
                live.put("status", course.state);
                live.put("isBuy", payLive.buyers.contains(user));
                answer.put("payLive", live);
            }
            List<Object> seats = new ArrayList<>();
            for (int sn = 1; sn <= room.seatCount; sn++) {
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("sn", sn);
                UserApiArea.User sitter = room.seats.get(sn);
                if (sitter != null) {
                    seat.put("userId", sitter.id);
                    seat.put("nickname", sitter.nickname);
                    seat.put("avatar", sitter.avatar);
                    seat.put("enterTime", room.seatTimes.get(sn));
                }
                seats.add(seat);
            }
            answer.put("seatList", seats);
            return Response.json(answer);
        });
        route("app-learning-room/enter-room", (request, user) -> {
            StudyRoom room = studyRooms.get(Request.intParam(request, "is_enter"));
            int sn = Request.intParam(request, "id");
            // seat 0: quick entry, the seat the user already holds there, else the first free seat
            if (room != null && sn == 0) {
                sn = room.seatOf(user.id);
            }
            for (int free = 1; room != null && sn == 0 && free <= room.seatCount; free++) {
                if (!room.seats.containsKey(free)) {
                    sn = free;
                }
            }
            if (room != null && sn == 0) {
                return Response.refused(7500002, "自习室已满");
            }
            if (room == null || sn < 1 || sn > room.seatCount) {
                return Response.refused(404, "座位不存在");
            }
            UserApiArea.User sitter = room.seats.get(sn);
            if (sitter != null && sitter != user) {
                return Response.refused(7500001, "该座位已有人");
            }
            room.seats.put(sn, user);
            room.seatTimes.put(sn, System.currentTimeMillis());
            tellWatchNum(room, user.nickname + " 进入了自习室");
            Map<String, Object> answer = Response.ok();
            answer.put("id", room.liveRoomId);
            answer.put("deskNo", sn);
            answer.put("learningRoomID", room.id);
            answer.put("joinMode", user == room.sponsor ? 2 : 1);
            answer.put("roomName", room.name);
            answer.put("accessToken", "token-" + user.id);
            answer.put("channelID", "channel-" + room.liveRoomId);
            answer.put("chatroomID", room.chatroomId());
            answer.put("createTime", room.createTime);
            answer.put("rtcInfo", rtcAuth(user, "channel-" + room.liveRoomId));
            return Response.json(answer);
        });
        route("timing/share/share-info", (request, user) -> {
            // type 3: a study room, named by ID
            StudyRoom room = studyRooms.get(Request.intParam(request, "ID"));
            if (room == null) {
                return Response.refused(404, "自习室不存在");
            }
            room.sharedBy.add(user);
            SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            Map<String, Object> shareData = new LinkedHashMap<>();
            shareData.put("learningRoomID", room.id);
            shareData.put("learningRoomName", room.name);
            shareData.put("learningRoomCover", cover(room));
            shareData.put("roomTimeDesc", time.format(room.startTime * 1000) + " - " + time.format(room.endTime * 1000));
            shareData.put("creatorInfo", RoomArea.userBo(room.sponsor));
            Map<String, Object> answer = Response.ok();
            answer.put("title", room.name);
            answer.put("description", room.sponsor.nickname + "的自习室");
            answer.put("imageCoverUrl", cover(room));
            answer.put("miniProgram", false);
            answer.put("pathUrl", "");
            answer.put("webUrl", StubServer.baseUrl() + "learning-room/" + room.id);
            answer.put("shareData", shareData);
            answer.put("userInfo", RoomArea.userBo(user));
            return Response.json(answer);
        });
        registerLiveRoom();
        registerLives();
        registerPayLives();
        registerSponsorships();
        registerRoomPeople();
    }

    private void registerLiveRoom() {
        roomRoute("soa/api-learning/liveInteractive/liveRoomInfo", (request, user, room) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("id", room.liveRoomId);
            answer.put("roomName", room.name);
            answer.put("roomMemberRange", MIC_SEATS);
            answer.put("status", room.allMuted ? 1 : 0);
            answer.put("roomAuthorID", room.sponsor.id);
            answer.put("channelID", "channel-" + room.liveRoomId);
            answer.put("createTime", room.createTime);
            return Response.json(answer);
        });
        roomRoute("soa/api-learning/liveInteractive/getRoomUserList", (request, user, room) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("userList", micUsers(room));
            return Response.json(answer);
        });
        roomRoute("soa/api-learning/liveInteractive/leaveRoom", (request, user, room) -> {
            boolean seated = room.seatOf(user.id) != 0;
            boolean wasOnMic = leave(room, user.id);
            if (seated || wasOnMic) {
                tellWatchNum(room, "有同学离开了自习室");
            }
            if (wasOnMic) {
                tellMicList(room, "麦上成员有变");
            }
            return Response.json(Response.ok());
        });
        route("soa/api-resource/liveInteractive/getMusic", (request, user) -> {
            List<Object> tracks = new ArrayList<>();
            synchronized (roomMusic) {
                for (Map.Entry<String, String> track : roomMusic.entrySet()) {
                    Map<String, Object> music = new LinkedHashMap<>();
                    music.put("id", tracks.size() + 1);
                    music.put("name", track.getKey());
                    music.put("musicUrl", track.getValue());
                    tracks.add(Collections.singletonMap("music", music));
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("musicType", Request.intParam(request, "musicType"));
            answer.put("musicList", tracks);
            answer.put("isEnd", true);
            return Response.json(answer);
        });
        route("soa/api-group/learningGroupDynamic/getLiveRoomList", (request, user) -> {
            // The study rooms where members of the group sit now, one entry per member; deskNo: the viewer's seat there, 0 for none.
            GroupArea.Group group = StubServer.group.groups.get(Request.intParam(request, "groupID"));
            List<Object> list = new ArrayList<>();
            for (StudyRoom room : group == null || Request.intParam(request, "tailID") > 0 ? new ArrayList<StudyRoom>() : new TreeMap<>(studyRooms).values()) {
                for (UserApiArea.User member : room.seats.values()) {
                    if (group.members.contains(member.id)) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("learningRoomID", room.id);
                        entry.put("roomAuthorID", room.sponsor.id);
                        entry.put("deskNo", room.seatOf(user.id));
                        entry.put("roomName", room.name);
                        entry.put("roomCove", DiaryArea.measured(cover(room)));
                        entry.put("memberCount", room.seats.size());
                        entry.put("groupUserAvatar", member.avatar);
                        entry.put("groupUserNickName", member.nickname);
                        entry.put("spUser", RoomArea.userBo(room.sponsor));
                        list.add(entry);
                    }
                }
            }
            // the members who study now (TeamFoundBean), the drawer's row of avatars: none when none sits in a room above
            List<Object> studying = GroupArea.learningRows(list.isEmpty() ? Collections.<Integer>emptyList() : group.members);
            Map<String, Object> learning = new LinkedHashMap<>();
            learning.put("studyNum", studying.size());
            learning.put("memberList", studying);
            Map<String, Object> answer = Response.ok();
            answer.put("learningMemberList", learning);
            answer.put("roomList", list);
            answer.put("isEnd", true);
            return Response.json(answer);
        });
        roomRoute("soa/api-learning/liveInteractive/closeAllUserVoice", (request, user, room) -> setMuted(room, user, true));
        roomRoute("soa/api-learning/liveInteractive/openAllUserVoice", (request, user, room) -> setMuted(room, user, false));
        roomRoute("timing/live-interactive/apply-voice", (request, user, room) -> {
            if (room.onMic.contains(user)) {
                return Response.refused(7500003, "你已在麦上");
            }
            if (!room.applicants.contains(user)) {
                room.applicants.add(user);
                room.applyTimes.put(user.id, System.currentTimeMillis());
                // the host is told in the room's chat room (type 1008), as the room's other notices
                Map<String, Object> extension = new LinkedHashMap<>();
                extension.put("type", "1008");
                extension.put("userID", user.id);
                tellRoom(room, user.nickname + " 申请上麦", extension);
            }
            Map<String, Object> answer = Response.ok();
            answer.putAll(application(room, user));
            return Response.json(answer);
        });
        roomRoute("timing/live-interactive/get-room-apply-list", (request, user, room) -> {
            int limit = Request.intParam(request, "limit");
            int from = Math.min(room.applicants.size(), (Request.intParam(request, "page") - 1) * limit);
            List<Object> list = new ArrayList<>();
            for (UserApiArea.User applicant : room.applicants.subList(from, Math.min(room.applicants.size(), from + limit))) {
                list.add(application(room, applicant));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("applyList", list);
            answer.put("isEnd", from + limit >= room.applicants.size());
            return Response.json(answer);
        });
        // the host agrees: the applicant goes on the mic
        roomRoute("timing/live-interactive/agree-voice", (request, user, room) -> {
            if (user != room.master) {
                return Response.refused(403, "只有房主可以操作");
            }
            for (UserApiArea.User applicant : room.applicants) {
                if (applicant.id == Request.intParam(request, "applyUserId")) {
                    room.applicants.remove(applicant);
                    room.onMic.add(applicant);
                    tellAudienceCount(room);
                    tellMicList(room, applicant.nickname + " 上麦了");
                    return Response.json(Response.ok());
                }
            }
            return Response.refused(404, "申请不存在");
        });
        // the host takes a member off the mic (kickingMemberVoice) or out of the room (kickingMember)
        roomRoute("soa/api-learning/liveInteractive/kickingMemberVoice", (request, user, room) -> {
            if (user != room.master) {
                return Response.refused(403, "只有房主可以操作");
            }
            room.onMic.removeIf(member -> member.id == Request.intParam(request, "memberID") && member != room.sponsor);
            // the student is told he is off the mic (type 1007), the room who is on the mic now
            Map<String, Object> extension = new LinkedHashMap<>();
            extension.put("type", "1007");
            extension.put("userID", Request.intParam(request, "memberID"));
            extension.put("msg", "你已被房主请下麦");
            tellRoom(room, "房主请一位同学下麦", extension);
            tellAudienceCount(room);
            tellMicList(room, "麦上成员有变");
            return Response.json(Response.ok());
        });
        roomRoute("soa/api-learning/liveInteractive/kickingMember", (request, user, room) -> {
            if (user != room.master || Request.intParam(request, "memberID") == user.id) {
                return Response.refused(403, "只有房主可以操作");
            }
            boolean wasOnMic = leave(room, Request.intParam(request, "memberID"));
            // the member is told he is out (type 1006), the room the audience count and, if he was on it, who is on the mic now
            Map<String, Object> extension = new LinkedHashMap<>();
            extension.put("type", "1006");
            extension.put("userID", Request.intParam(request, "memberID"));
            tellRoom(room, "房主请一位同学离开了自习室", extension);
            tellAudienceCount(room);
            if (wasOnMic) {
                tellMicList(room, "麦上成员有变");
            }
            return Response.json(Response.ok());
        });
        // a mic user's video is gone (type 1: the master's, who may leave it himself; 2: another's): he is off
        // the mic, and the master seat goes to the next one on it
        roomRoute("soa/api-learning/liveInteractive/replaceMaster", (request, user, room) -> {
            room.onMic.removeIf(member -> member.id == Request.intParam(request, "downID"));
            if (!room.onMic.contains(room.master) && !room.onMic.isEmpty()) {
                room.master = room.onMic.get(0);
                // the new master is told in a tip (type 105), on which his app takes the owner's controls
                ChatRoomMessage tip = new ChatRoomMessage(room.chatroomId(), MsgTypeEnum.tip);
                Map<String, Object> extension = new LinkedHashMap<>();
                extension.put("type", "105");
                extension.put("userID", room.master.id);
                tip.setRemoteExtension(extension);
                tip.setContent(room.master.nickname + " 成为房主");
                NimHub.sendAs(NOTICE_ACCOUNT, tip);
            }
            tellAudienceCount(room);
            tellMicList(room, "麦上成员有变");
            return Response.json(Response.ok());
        });
        roomRoute("soa/api-learning/liveInteractive/doLoginRoom", (request, user, room) -> Response.json(Response.ok()));
        roomRoute("soa/api-learning/liveInteractive/feedbackConfluenceState", (request, user, room) -> Response.json(Response.ok()));
        route("soa/api-learning/liveInteractive/reportHeartbeat", (request, user) -> Response.json(Response.ok()));
        roomRoute("soa/api-learning/liveInteractive/closeVoice", (request, user, room) -> {
            room.onMic.removeIf(member -> member == user && member != room.sponsor);
            return Response.json(Response.ok());
        });
        route("soa/api-learning/liveInteractive/setLiveRoomNotice", (request, user) -> {
            if (!roomNoticeRead.contains(user.id)) {
                roomNoticeRead.add(user.id);
            }
            return Response.json(Response.ok());
        });
    }

    private void registerLives() {
        route("app-live/live-record", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("count", lives.values().stream().filter(live -> live.host == user).count());
            return Response.json(answer);
        });
        route("app-live/create-live", (request, user) -> {
            String title = request.params.get("title");
            if (title == null || title.trim().isEmpty()) {
                return Response.refused(1001, "请填写Live标题");
            }
            Live live = new Live(String.valueOf(nextId.getAndIncrement()), user, title,
                    request.params.get("cover_id"), request.params.get("category_ids"));
            lives.put(live.id, live);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", live.id);
            info.put("title", live.title);
            info.put("voice_id", live.chatroomId());
            info.put("start_time", 0);
            Map<String, Object> answer = Response.ok();
            answer.put("live_info", info);
            return Response.json(answer);
        });
        hostRoute("app-live/start-live", (request, user, live) -> {
            live.state = 1;
            live.startedAt = System.currentTimeMillis();
            Map<String, Object> answer = Response.ok();
            answer.put("rtc", rtcAuth(user, "live-" + live.id));
            return Response.json(answer);
        });
        hostRoute("app-live/close-live", (request, user, live) -> {
            live.state = 2;
            live.endedAt = System.currentTimeMillis();
            tellLiveEnded(live);
            return Response.json(Response.ok());
        });
        route("app-live/online-live", (request, user) -> {
            // My live still on air, if any: a free live (type 1) or a session of a paid live (type 2),
            // which the app both resumes and closes by the session's id.
            Map<String, Object> answer = Response.ok();
            for (Live live : lives.values()) {
                if (live.host == user && live.state == 1) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", live.id);
                    data.put("type", live.payLive == null ? 1 : 2);
                    data.put("pay_live_id", live.id);
                    data.put("title", live.title);
                    data.put("chat_room_id", live.chatroomId());
                    data.put("pull_stream", Collections.singletonMap("rtc", rtcAuth(user, "live-" + live.id)));
                    data.put("time", (System.currentTimeMillis() - live.startedAt) / 1000);
                    answer.put("data", data);
                }
            }
            return Response.json(answer);
        });
        liveRoute("app-live/live-detail", (request, user, live) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", live.id);
            info.put("title", live.title);
            long end = live.state == 2 ? live.endedAt : System.currentTimeMillis();
            info.put("duration", (end - live.startedAt) / 1000);
            info.put("look_num", live.viewers.size());
            info.put("talk_num", live.talk.size());
            Map<String, Object> answer = Response.ok();
            answer.put("live_info", info);
            return Response.json(answer);
        });
        liveRoute("app-live/audience-list", (request, user, live) -> {
            List<Object> list = new ArrayList<>();
            for (UserApiArea.User viewer : live.audience) {
                list.add(RoomArea.userBo(viewer));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            return Response.json(answer);
        });
        route("soa/api-resource/paylive/liveIndex", (request, user) -> {
            Live live = lives.get(request.params.get("payLiveCourseID"));
            if (live == null) {
                return Response.refused(404, "Live不存在");
            }
            // A session of a paid live is for its speaker and those who bought the series.
            if (live.payLive != null && user != live.host && !live.payLive.buyers.contains(user)) {
                return Response.refused(403, "购买后才能观看");
            }
            if (live.state == 1 && !live.audience.contains(user)) {
                live.audience.add(user);
                if (!live.viewers.contains(user)) {
                    live.viewers.add(user);
                }
                tellAudience(live);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", Long.valueOf(live.id));
            bean.put("chatRoomID", live.chatroomId());
            bean.put("title", live.title);
            // the live server records a live that ran: one closed after it started replays its recording
            boolean recorded = live.state == 2 && live.startedAt > 0;
            bean.put("state", live.state);
            bean.put("streamStatus", 1);
            bean.put("pullStream", live.stream());
            bean.put("playUrl", recorded ? live.recording() : live.stream());
            bean.put("isRecorded", recorded);
            bean.put("alertMessage", "Live已结束");
            bean.put("avatarList", avatars(live));
            Map<String, Object> spUser = RoomArea.userBo(live.host);
            spUser.put("isFollow", StubServer.profile.fans(live.host.id).contains(user.id));
            bean.put("spUser", spUser);
            // what the viewer shares (SpLiveBean.LiveShareContentBO): the free live, or the paid live's series
            PayLive payLive = live.payLive;
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("liveId", payLive == null ? live.id : payLive.id);
            share.put("title", payLive == null ? live.title : payLive.title);
            share.put("description", payLive == null ? live.title : payLive.description);
            share.put("cover", image(StubServer.oss.fileUrl(payLive == null ? live.coverId : payLive.coverId)));
            share.put("price", payLive == null ? "0" : String.format("%.2f", payLive.totalPrice() / 100.0));
            share.put("state", live.state);
            share.put("sticker", 0);
            Map<String, Object> answer = Response.ok();
            answer.put("live", bean);
            answer.put("shareContent", share);
            return Response.json(answer);
        });
        route("soa/api-resource/paylive/exitLive", (request, user) -> {
            Live live = lives.get(request.params.get("liveCourseID"));
            if (live != null && live.audience.remove(user)) {
                tellAudience(live);
            }
            return Response.json(Response.ok());
        });
        route("soa/api-resource/paylive/livePush", (request, user) -> {
            for (Live live : lives.values()) {
                if (live.chatroomId().equals(request.params.get("roomID"))) {
                    // the viewer is in the chat room now: its count and avatars (1009) reach his page
                    tellAudience(live);
                    if (!live.pushRequests.contains(user)) {
                        live.pushRequests.add(user);
                    }
                    return Response.json(Response.ok());
                }
            }
            return Response.refused(404, "Live不存在");
        });
        liveRoute("app-live/share-content", (request, user, live) -> {
            // type 1: a free live, 2: a session of a paid live, shared with its series' text and price
            PayLive payLive = live.payLive;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("live_id", live.id);
            info.put("title", live.title);
            info.put("cover", StubServer.oss.fileUrl(payLive == null ? live.coverId : payLive.coverId));
            info.put("description", payLive == null ? live.title : payLive.description);
            info.put("sticker", 0);
            info.put("total_price", payLive == null ? 0 : payLive.totalPrice());
            Map<String, Object> answer = Response.ok();
            answer.put("live_info", info);
            return Response.json(answer);
        });
        route("soa/api-im/chatroomTalk/save", (request, user) -> {
            for (Live live : lives.values()) {
                if (live.chatroomId().equals(request.params.get("relationID"))) {
                    live.talk.add(request.params.get("content"));
                    return Response.json(Response.ok());
                }
            }
            return Response.refused(404, "Live不存在");
        });
    }

    private void registerPayLives() {
        route("app-pay-live/create", (request, user) -> {
            int unitPrice = Request.intParam(request, "unit_price");
            JsonArray courses = JsonParser.parseString(request.params.get("courses")).getAsJsonArray();
            if (isBlank(request.params.get("title")) || isBlank(request.params.get("description"))
                    || unitPrice <= 0 || courses.size() == 0) {
                return Response.refused(1001, "请完善付费Live信息");
            }
            PayLive payLive = new PayLive(String.valueOf(nextId.getAndIncrement()), user, request.params.get("title"),
                    request.params.get("description"), request.params.get("cover_id"), unitPrice);
            for (JsonElement element : courses) {
                JsonObject course = element.getAsJsonObject();
                addCourse(payLive, course.get("title").getAsString(), course.get("start_time").getAsString(),
                        course.get("total_unit").getAsInt());
            }
            payLives.put(payLive.id, payLive);
            return Response.json(Response.ok());
        });
        route("app-pay-live/my-list", (request, user) -> {
            boolean passed = Request.intParam(request, "type") == 1;
            List<Object> list = new ArrayList<>();
            int waiting = 0;
            int refused = 0;
            for (PayLive payLive : new TreeMap<>(payLives).values()) {
                if (payLive.owner != user) {
                    continue;
                }
                waiting += payLive.auditState == 0 ? 1 : 0;
                refused += payLive.auditState == 2 ? 1 : 0;
                if ((payLive.auditState == 1) == passed) {
                    Map<String, Object> entry = myLive(payLive);
                    if (!passed) {
                        // The audit list (LiveManageAdapter) reads the price in cents.
                        entry.put("total_price", String.valueOf(payLive.totalPrice()));
                    }
                    list.add(entry);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("count", list.size());
            answer.put("list", list);
            answer.put("is_end", true);
            answer.put("audit_wait_count", String.valueOf(waiting));
            answer.put("audit_reject_count", String.valueOf(refused));
            return Response.json(answer);
        });
        route("app-pay-live/pay-live-list", (request, user) -> {
            int auditState = Request.intParam(request, "audit_state");
            List<Object> list = new ArrayList<>();
            for (PayLive payLive : new TreeMap<>(payLives).values()) {
                if (payLive.owner == user && payLive.auditState == auditState) {
                    list.add(myLive(payLive));
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("count", list.size());
            answer.put("list", list);
            answer.put("is_end", true);
            return Response.json(answer);
        });
        route("app-pay-live/start-time-rule", (request, user) -> {
            Map<String, Object> start = new LinkedHashMap<>();
            start.put("minute", 30);
            Map<String, Object> end = new LinkedHashMap<>();
            end.put("day", 90);
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("start", start);
            time.put("end", end);
            Map<String, Object> answer = Response.ok();
            answer.put("time", time);
            return Response.json(answer);
        });
        route("app-pay-live/has-overdue-course", (request, user) -> {
            boolean overdue = false;
            for (PayLive payLive : payLives.values()) {
                overdue |= payLive.owner == user && overdueCount(payLive) > 0;
            }
            Map<String, Object> answer = Response.ok();
            answer.put("has_overdue_course", overdue);
            return Response.json(answer);
        });
        route("app-pay-live/course-list", (request, user) -> {
            PayLive payLive = payLives.get(request.params.get("pay_live_id"));
            if (payLive == null) {
                return Response.refused(404, "付费Live不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Live course : payLive.courses) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", Long.valueOf(course.id));
                entry.put("pay_live_id", Long.valueOf(payLive.id));
                entry.put("course_number", course.number);
                entry.put("title", course.title);
                entry.put("start_time", course.plannedStart);
                entry.put("total_unit", course.units);
                entry.put("state", course.state);
                entry.put("start_live_status", user == payLive.owner && course.state != 2);
                list.add(entry);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", Long.valueOf(payLive.id));
            info.put("title", payLive.title);
            info.put("description", payLive.description);
            info.put("serial_state", payLive.serialState());
            info.put("audit_state", payLive.auditState);
            info.put("current_course", payLive.coursesGiven());
            info.put("total_course", payLive.courses.size());
            info.put("total_price", String.format("%.2f", payLive.totalPrice() / 100.0));
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("pay_live_info", info);
            answer.put("count", list.size());
            answer.put("overdue_count", overdueCount(payLive));
            return Response.json(answer);
        });
        route("app-pay-live/schedule", (request, user) -> {
            // The speaker's sessions still to be given, by day of their planned start.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Map<Long, List<Object>> days = new TreeMap<>();
            for (PayLive payLive : payLives.values()) {
                for (Live course : payLive.owner == user && payLive.auditState == 1 ? payLive.courses : new ArrayList<Live>()) {
                    if (course.state != 0) {
                        continue;
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    long day;
                    try {
                        entry.put("start_time", format.parse(course.plannedStart).getTime());
                        day = format.parse(course.plannedStart.substring(0, 10) + " 00:00").getTime();
                    } catch (ParseException e) {
                        continue;
                    }
                    entry.put("title", course.title);
                    entry.put("pay_live", myLive(payLive));
                    days.computeIfAbsent(day, key -> new ArrayList<>()).add(entry);
                }
            }
            List<Object> list = new ArrayList<>();
            if (Request.intParam(request, "page") <= 1) {
                for (Map.Entry<Long, List<Object>> day : days.entrySet()) {
                    day.getValue().sort((a, b) -> Long.compare((Long) ((Map<?, ?>) a).get("start_time"), (Long) ((Map<?, ?>) b).get("start_time")));
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("date", day.getKey());
                    entry.put("list", day.getValue());
                    list.add(entry);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("is_end", true);
            return Response.json(answer);
        });
        route("soa/api-resource/paylive/info", (request, user) -> {
            PayLive payLive = payLives.get(request.params.get("payLiveID"));
            if (payLive == null || payLive.auditState != 1) {
                return Response.refused(404, "付费Live不存在");
            }
            List<Object> courses = new ArrayList<>();
            for (Live course : payLive.courses) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("courseNumber", course.number);
                entry.put("title", course.title);
                entry.put("state", course.state);
                courses.add(entry);
            }
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("id", Long.valueOf(payLive.id));
            live.put("title", payLive.title);
            live.put("description", payLive.description);
            live.put("courseList", courses);
            live.put("price", String.valueOf(payLive.totalPrice()));
            live.put("displayPrice", String.format("%.2f", payLive.totalPrice() / 100.0));
            live.put("spUser", RoomArea.userBo(payLive.owner));
            live.put("state", payLive.serialState());
            live.put("cover", image(StubServer.oss.fileUrl(payLive.coverId)));
            live.put("totalCourse", String.valueOf(payLive.courses.size()));
            live.put("isPay", payLive.buyers.contains(user));
            Map<String, Object> answer = Response.ok();
            answer.put("live", live);
            return Response.json(answer);
        });
        courseRoute("app-pay-live/get-course-stream", (request, user, course) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("chat_room_id", course.chatroomId());
            answer.put("actual_start_time", course.state == 1 ? (System.currentTimeMillis() - course.startedAt) / 1000 : 0);
            return Response.json(answer);
        });
        courseRoute("app-pay-live/start-rtc-live", (request, user, course) -> {
            if (user != course.host || course.state == 2) {
                return Response.refused(403, "不能开始这一期");
            }
            if (course.state == 0) {
                course.startedAt = System.currentTimeMillis();
            }
            course.state = 1;
            Map<String, Object> answer = Response.ok();
            answer.put("rtc", rtcAuth(user, "live-" + course.id));
            return Response.json(answer);
        });
        courseRoute("app-pay-live/close-course", (request, user, course) -> {
            if (user != course.host || course.state != 1) {
                return Response.refused(403, "这一期没有在直播");
            }
            course.state = 2;
            course.endedAt = System.currentTimeMillis();
            tellLiveEnded(course);
            return Response.json(Response.ok());
        });
        ownerRoute("app-pay-live/delete", (request, user, payLive) -> {
            payLives.remove(payLive.id);
            payLive.courses.forEach(course -> lives.remove(course.id));
            return Response.json(Response.ok());
        });
        // The changed series goes back to audit. courses: the sessions added, edited (named by
        // course_id) and deleted (their ids).
        ownerRoute("app-pay-live/edit", (request, user, payLive) -> {
            payLive.title = request.params.get("title");
            payLive.description = request.params.get("description");
            payLive.coverId = request.params.get("cover_id");
            payLive.unitPrice = Request.intParam(request, "unit_price");
            JsonObject courses = JsonParser.parseString(request.params.get("courses")).getAsJsonObject();
            for (JsonElement id : courses.getAsJsonArray("del")) {
                if (payLive.courses.removeIf(course -> course.id.equals(id.getAsString()))) {
                    lives.remove(id.getAsString());
                }
            }
            for (JsonElement element : courses.getAsJsonArray("edit")) {
                JsonObject edited = element.getAsJsonObject();
                payLive.courses.stream().filter(course -> course.id.equals(edited.get("course_id").getAsString())).forEach(course -> {
                    course.title = edited.get("title").getAsString();
                    course.plannedStart = edited.get("start_time").getAsString();
                    course.units = edited.get("total_unit").getAsInt();
                });
            }
            for (JsonElement element : courses.getAsJsonArray("add")) {
                JsonObject course = element.getAsJsonObject();
                addCourse(payLive, course.get("title").getAsString(), course.get("start_time").getAsString(),
                        course.get("total_unit").getAsInt());
            }
            payLive.courses.forEach(course -> course.number = payLive.courses.indexOf(course) + 1);
            payLive.auditState = 0;
            return Response.json(Response.ok());
        });
        ownerRoute("app-pay-live/outline", (request, user, payLive) -> {
            int from = Math.min(payLive.courses.size(), (Request.intParam(request, "page") - 1) * 10);
            List<Object> list = new ArrayList<>();
            for (Live course : payLive.courses.subList(from, Math.min(payLive.courses.size(), from + 10))) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", course.id);
                entry.put("title", course.title);
                entry.put("start_time", course.plannedStart);
                entry.put("total_unit", course.units);
                list.add(entry);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            return Response.json(answer);
        });
        // The owner's announcement reaches each buyer among his paid-Live notices.
        ownerRoute("app-pay-live/announce", (request, user, payLive) -> {
            for (UserApiArea.User buyer : payLive.buyers) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("title", payLive.title);
                entry.put("content", Collections.singletonMap("title", request.params.get("content")));
                StubServer.notice.addNotice(buyer.id, NoticeArea.PAY_LIVE, request.params.get("content"), entry);
            }
            return Response.json(Response.ok());
        });
        courseRoute("app-pay-live/course-detail", (request, user, course) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", course.title);
            long end = course.state == 2 ? course.endedAt : System.currentTimeMillis();
            data.put("duration_time", String.valueOf(end - course.startedAt));
            data.put("look_num", String.valueOf(course.viewers.size()));
            data.put("talk_num", String.valueOf(course.talk.size()));
            Map<String, Object> answer = Response.ok();
            answer.put("data", data);
            return Response.json(answer);
        });
    }

    private static Map<String, Object> myLive(PayLive payLive) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", payLive.id);
        entry.put("title", payLive.title);
        entry.put("description", payLive.description);
        entry.put("cover_id", payLive.coverId);
        entry.put("cover", StubServer.oss.fileUrl(payLive.coverId));
        entry.put("current_course", String.valueOf(payLive.coursesGiven()));
        entry.put("total_price", String.valueOf(Math.round(payLive.totalPrice() / 100.0)));
        entry.put("audit_state", String.valueOf(payLive.auditState));
        entry.put("unit_price", String.valueOf(payLive.unitPrice));
        entry.put("total_course", String.valueOf(payLive.courses.size()));
        entry.put("total_units", String.valueOf(payLive.units()));
        entry.put("person_buy", String.valueOf(payLive.buyers.size()));
        entry.put("create_time", new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(payLive.createTime));
        return entry;
    }

    /** Sessions of the series whose planned start has passed while they were never started. */
    private static int overdueCount(PayLive payLive) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(System.currentTimeMillis());
        return (int) payLive.courses.stream().filter(course -> course.state == 0 && course.plannedStart.compareTo(now) < 0).count();
    }

    /** A request about one session of a paid live, named by course_id. */
    private void courseRoute(String path, LiveRoute route) {
        route(path, (request, user) -> {
            Live course = lives.get(request.params.get("course_id"));
            return course == null || course.payLive == null
                    ? Response.refused(404, "这一期不存在") : route.handle(request, user, course);
        });
    }

    interface PayLiveRoute {
        Response handle(Request request, UserApiArea.User user, PayLive payLive) throws IOException;
    }

    /** A request about one of the user's own paid lives, named by pay_live_id. */
    private void ownerRoute(String path, PayLiveRoute route) {
        route(path, (request, user) -> {
            PayLive payLive = payLives.get(request.params.get("pay_live_id"));
            return payLive == null || payLive.owner != user
                    ? Response.refused(404, "付费Live不存在") : route.handle(request, user, payLive);
        });
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private void registerSponsorships() {
        route("app-learning-room/product-list", (request, user) -> {
            List<Object> list = new ArrayList<>();
            for (RoomProduct product : roomProducts) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", product.id);
                entry.put("name", product.name);
                entry.put("price", product.price);
                entry.put("seat_count", product.seats);
                entry.put("duration", product.hours * 3600);
                entry.put("payment_power", PAY_TOOLS);
                entry.put("show_more", "");
                list.add(entry);
            }
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("rmb_balance", StubServer.wallet.wallet(user.id).rmb_balance);
            Map<String, Object> answer = Response.ok();
            answer.put("product_list", list);
            answer.put("pay_mode", PAY_TOOLS);
            answer.put("unit_price", 100);
            answer.put("unit_effect", 10);
            answer.put("max_seat", 50);
            answer.put("max_duration", 720);
            answer.put("wallet_info", wallet);
            return Response.json(answer);
        });
        // The app sends the paid order as renew_pay_time_month and the pay tool as renew_count_month
        // (3: the wallet balance); seats and seconds as pay_room_count and pay_room_time_month.
        route("app-learning-room/support-learning-room", (request, user) -> {
            RoomProduct product = roomProducts.stream().filter(p -> p.id == Request.intParam(request, "product_id")).findFirst().orElse(null);
            if (product == null) {
                return Response.refused(404, "套餐不存在");
            }
            if (Request.intParam(request, "renew_count_month") == 3) {
                WalletArea.Wallet wallet = StubServer.wallet.wallet(user.id);
                synchronized (wallet) {
                    if (wallet.rmb_balance < product.price) {
                        return Response.refused(7600001, "余额不足");
                    }
                    wallet.rmb_balance -= product.price;
                }
            } else {
                ProfileArea.Order order = StubServer.profile.orders.get(Request.intParam(request, "renew_pay_time_month"));
                synchronized (this) {
                    if (order == null || order.userId != user.id || !order.paid || order.used || order.amount < product.price) {
                        return Response.refused(7600002, "订单未支付");
                    }
                    order.used = true;
                }
            }
            Sponsorship sponsorship = new Sponsorship("S" + nextId.getAndIncrement(), user, product.seats, product.hours * 3600);
            sponsorship.price = product.price;
            sponsorships.put(sponsorship.orderNo, sponsorship);
            if (Request.intParam(request, "renew_count_month") == 3) {
                StubServer.wallet.addRoomSpending(user.id, sponsorship.orderNo, product.price, sponsorship.seats, sponsorship.duration);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("order_no", sponsorship.orderNo);
            return Response.json(answer);
        });
        route("app-learning-room/supported-room-list", (request, user) -> {
            List<Object> list = new ArrayList<>();
            for (Sponsorship sponsorship : new TreeMap<>(sponsorships).values()) {
                if (sponsorship.sponsor != user || sponsorship.room == null) {
                    continue;
                }
                Map<String, Object> cover = new LinkedHashMap<>();
                cover.put("id", Integer.valueOf(sponsorship.coverId));
                cover.put("url", StubServer.oss.fileUrl(sponsorship.coverId));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", String.valueOf(sponsorship.room.id));
                entry.put("name", sponsorship.name);
                entry.put("exposure_count", "0");
                entry.put("online_count", String.valueOf(sponsorship.room.seats.size()));
                entry.put("start_time", sponsorship.startTime);
                entry.put("create_at", sponsorship.startTime);
                entry.put("duration", sponsorship.duration);
                entry.put("select_duration", sponsorship.duration);
                entry.put("status", 1);
                entry.put("cover", cover);
                entry.put("price", 0);
                list.add(entry);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("room_list", list);
            answer.put("is_end", true);
            return Response.json(answer);
        });
        route("app-learning-room/set-room-info", (request, user) -> {
            Sponsorship sponsorship = sponsorships.get(String.valueOf(request.params.get("order_no")));
            if (sponsorship == null || sponsorship.sponsor != user) {
                return Response.refused(404, "赞助订单不存在");
            }
            sponsorship.name = request.params.get("name");
            sponsorship.coverId = request.params.get("cover_id");
            sponsorship.startTime = request.params.get("start_time");
            if (sponsorship.room == null) {
                long start;
                try {
                    start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(sponsorship.startTime).getTime() / 1000;
                } catch (ParseException e) {
                    return Response.refused(1001, "开放时间有误");
                }
                StudyRoom room = new StudyRoom(nextId.getAndIncrement(), sponsorship.name, user, sponsorship.seats,
                        start, start + sponsorship.duration);
                studyRooms.put(room.id, room);
                sponsorship.room = room;
            }
            return Response.json(Response.ok());
        });
    }

    /** Who is in a study room: its mic members, its audience (seated, not on the mic) and one user's card. */
    private void registerRoomPeople() {
        // roomID names a study room's live room; elsewhere (a tree-hole channel sends "0") the card is the user's own
        route("soa/api-learning/liveInteractive/getUserInfo", (request, user) -> {
            UserApiArea.User member = StubServer.userApi.users.get(Request.intParam(request, "memberID"));
            if (member == null) {
                return Response.refused(404, "用户不存在");
            }
            StudyRoom room = null;
            for (StudyRoom each : studyRooms.values()) {
                if (each.liveRoomId == Request.intParam(request, "roomID")) {
                    room = each;
                }
            }
            Map<String, Object> info = room == null ? RoomArea.userBo(member) : roomPerson(member, user, room);
            info.put("isFollow", StubServer.profile.fans(member.id).contains(user.id));
            info.put("isFollowMe", StubServer.profile.fans(user.id).contains(member.id));
            info.put("fansCount", StubServer.profile.fans(member.id).size());
            info.put("chatroomRole", room == null ? 2 : member == room.master ? 1 : room.onMic.contains(member) ? 2 : 3);
            info.put("isInChatroom", room != null && (room.onMic.contains(member) || room.seats.containsValue(member)));
            Map<String, Object> answer = Response.ok();
            answer.put("userInfo", info);
            return Response.json(answer);
        });
        roomRoute("soa/api-usr/liveRoomMember/getMemberList", (request, user, room) -> {
            List<Object> list = new ArrayList<>();
            for (UserApiArea.User member : room.onMic) {
                list.add(roomPerson(member, user, room));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("count", list.size());
            answer.put("list", list);
            answer.put("isEnd", true);
            return Response.json(answer);
        });
        // the host asks for the audience to be sent to the room (1009): its count and the first ten
        roomRoute("soa/api-usr/liveRoomMember/pushVisitorList", (request, user, room) -> {
            List<UserApiArea.User> audience = audience(room);
            List<Object> list = new ArrayList<>();
            for (UserApiArea.User visitor : audience.subList(0, Math.min(10, audience.size()))) {
                list.add(RoomArea.userBo(visitor));
            }
            Map<String, Object> extension = new LinkedHashMap<>();
            extension.put("type", "1009");
            extension.put("count", audience.size());
            extension.put("list", list);
            tellRoom(room, "观众列表更新", extension);
            return Response.json(Response.ok());
        });
        roomRoute("soa/api-usr/liveRoomMember/getVisitorList", (request, user, room) -> {
            // time: the entry time of the last visitor shown; later pages hold those who came earlier
            long before = request.params.get("time") == null ? 0 : Long.parseLong(request.params.get("time"));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, UserApiArea.User> seat : new TreeMap<>(room.seats).entrySet()) {
                Long since = room.seatTimes.get(seat.getKey());
                if (!room.onMic.contains(seat.getValue()) && (before == 0 || since != null && since < before)) {
                    Map<String, Object> visitor = roomPerson(seat.getValue(), user, room);
                    visitor.put("time", since);
                    list.add(visitor);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("count", list.size());
            answer.put("list", list);
            answer.put("isEnd", true);
            return Response.json(answer);
        });
    }

    /** The seated users not on the mic, by seat. */
    private static List<UserApiArea.User> audience(StudyRoom room) {
        List<UserApiArea.User> audience = new ArrayList<>(new TreeMap<>(room.seats).values());
        audience.removeAll(room.onMic);
        return audience;
    }

    /** A user as the asking user sees him in the room: follow relations both ways and his type (1 master, 2 on mic, 3 audience). */
    private static Map<String, Object> roomPerson(UserApiArea.User member, UserApiArea.User asking, StudyRoom room) {
        Map<String, Object> person = RoomArea.userBo(member);
        boolean follow = StubServer.profile.fans(member.id).contains(asking.id);
        boolean followMe = StubServer.profile.fans(asking.id).contains(member.id);
        person.put("isFollow", follow);
        person.put("isFollowMe", followMe);
        person.put("friend", follow && followMe);
        person.put("userType", member == room.master ? 1 : room.onMic.contains(member) ? 2 : 3);
        return person;
    }

    interface LiveRoute {
        Response handle(Request request, UserApiArea.User user, Live live) throws IOException;
    }

    /** A request about one live, named by live_id. */
    private void liveRoute(String path, LiveRoute route) {
        route(path, (request, user) -> {
            Live live = lives.get(request.params.get("live_id"));
            return live == null ? Response.refused(404, "Live不存在") : route.handle(request, user, live);
        });
    }

    /** A request only the live's host may make. */
    private void hostRoute(String path, LiveRoute route) {
        liveRoute(path, (request, user, live) ->
                user != live.host ? Response.refused(403, "不是你的Live") : route.handle(request, user, live));
    }

    private static Map<String, Object> rtcAuth(UserApiArea.User user, String channel) {
        Map<String, Object> rtc = new LinkedHashMap<>();
        rtc.put("appID", "light");
        rtc.put("userID", String.valueOf(user.id));
        rtc.put("channelID", channel);
        rtc.put("nonce", "nonce-" + user.id);
        rtc.put("timestamp", System.currentTimeMillis() / 1000 + 86400);
        rtc.put("token", "rtc-" + user.id);
        rtc.put("GSLB", Collections.singletonList("https://rtc-gslb.invalid"));
        return rtc;
    }

    private static Response setMuted(StudyRoom room, UserApiArea.User user, boolean muted) {
        if (user != room.master) {
            return Response.refused(403, "只有房主可以操作");
        }
        room.allMuted = muted;
        return Response.json(Response.ok());
    }

    /** An application to go on the mic as the app reads it; status true: still waiting. */
    private static Map<String, Object> application(StudyRoom room, UserApiArea.User applicant) {
        Map<String, Object> application = new LinkedHashMap<>();
        application.put("id", room.applicants.indexOf(applicant) + 1);
        application.put("roomID", room.liveRoomId);
        application.put("applyTime", room.applyTimes.get(applicant.id));
        application.put("userInfo", RoomArea.userBo(applicant));
        application.put("status", true);
        return application;
    }

    /** The users on the mic as the app reads them (RoomUserBean.RoomUseBO): type 1 master, 2 on the mic; status 2 muted. */
    private static List<Object> micUsers(StudyRoom room) {
        List<Object> users = new ArrayList<>();
        for (UserApiArea.User member : room.onMic) {
            Map<String, Object> entry = RoomArea.userBo(member);
            entry.put("userType", member == room.master ? 1 : 2);
            entry.put("userStatus", room.allMuted && member != room.master ? 2 : 1);
            users.add(entry);
        }
        return users;
    }

    /** A notice to the room's chat room (LiveRoomMsgObserver reads its type), sent from the server's own account. */
    private static void tellRoom(StudyRoom room, String text, Map<String, Object> extension) {
        tellChatRoom(room.chatroomId(), text, extension);
    }

    /** A notice to a chat room, sent from the server's own account. */
    static void tellChatRoom(String chatroomId, String text, Map<String, Object> extension) {
        ChatRoomMessage notice = ChatRoomMessageBuilder.createChatRoomTextMessage(chatroomId, text);
        notice.setRemoteExtension(extension);
        NimHub.sendAs(NOTICE_ACCOUNT, notice);
    }

    /** The avatars of a live's audience. */
    private static List<Object> avatars(Live live) {
        List<Object> avatars = new ArrayList<>();
        for (UserApiArea.User viewer : live.audience) {
            avatars.add(image(viewer.avatar));
        }
        return avatars;
    }

    /** The audience count and avatars (1009) to the live's pages. */
    private static void tellAudience(Live live) {
        Map<String, Object> extension = new LinkedHashMap<>();
        extension.put("type", "1009");
        extension.put("onlineUser", String.valueOf(live.audience.size()));
        extension.put("list", avatars(live));
        tellChatRoom(live.chatroomId(), "观众有变", extension);
    }

    /** The end of a live (2000) to its viewers' pages. */
    private static void tellLiveEnded(Live live) {
        tellChatRoom(live.chatroomId(), "Live已结束", Collections.singletonMap("type", "2000"));
    }

    /** The audience count notice (1001), on which the host asks for the audience list (pushVisitorList). */
    private static void tellWatchNum(StudyRoom room, String text) {
        Map<String, Object> extension = new LinkedHashMap<>();
        extension.put("type", "1001");
        extension.put("watchNum", audience(room).size());
        tellRoom(room, text, extension);
    }

    /** The audience count notice (1001) that tells the count itself, after a mic move or a kick. */
    private static void tellAudienceCount(StudyRoom room) {
        tellWatchNum(room, "观众 " + audience(room).size() + " 人");
    }

    /** The mic list notice (1004): who is on the mic now; status 1: all are muted. */
    private static void tellMicList(StudyRoom room, String text) {
        Map<String, Object> extension = new LinkedHashMap<>();
        extension.put("type", "1004");
        extension.put("liveUserList", micUsers(room));
        extension.put("status", room.allMuted ? 1 : 0);
        tellRoom(room, text, extension);
    }

    /** A user's state as the app reads it (StatusInfoBean): studying (2) in the study room where he sits (learning type "4"), else free (1). */
    static Map<String, Object> statusInfo(int userId) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("type", 1);
        for (StudyRoom room : StubServer.live.studyRooms.values()) {
            for (Map.Entry<Integer, UserApiArea.User> seat : room.seats.entrySet()) {
                if (seat.getValue().id == userId) {
                    Map<String, Object> learning = new LinkedHashMap<>();
                    learning.put("type", "4");
                    learning.put("roomID", room.id);
                    status.put("type", 2);
                    status.put("startTime", room.seatTimes.get(seat.getKey()));
                    status.put("learningData", learning);
                }
            }
        }
        return status;
    }

    /** Takes the user off his seat and the mic; whether he was on the mic. */
    private static boolean leave(StudyRoom room, int userId) {
        room.seats.values().removeIf(sitter -> sitter.id == userId);
        return room.onMic.removeIf(member -> member.id == userId && member != room.sponsor);
    }

    interface LiveRoomRoute {
        Response handle(Request request, UserApiArea.User user, StudyRoom room) throws IOException;
    }

    /** A live-room request: roomID names the live room of a study room. */
    private void roomRoute(String path, LiveRoomRoute route) {
        route(path, (request, user) -> {
            int id = Request.intParam(request, "roomID");
            for (StudyRoom room : studyRooms.values()) {
                if (room.liveRoomId == id) {
                    return route.handle(request, user, room);
                }
            }
            return Response.refused(404, "房间不存在");
        });
    }

    private static Map<String, Object> listEntry(StudyRoom room) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", room.id);
        entry.put("name", room.name);
        entry.put("cover", image(cover(room)));
        entry.put("seat_count", room.seatCount);
        entry.put("study_count", room.seats.size());
        entry.put("select_duration", room.endTime - room.startTime);
        entry.put("end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(room.endTime * 1000));
        entry.put("online_count", room.seats.size());
        Map<String, Object> sponsor = new LinkedHashMap<>();
        sponsor.put("id", room.sponsor.id);
        sponsor.put("nickname", room.sponsor.nickname);
        sponsor.put("avatar", image(room.sponsor.avatar));
        entry.put("sp_info", sponsor);
        return entry;
    }

    /** The cover URL its sponsor set for the room (set-room-info), or "" for a room opened without one. */
    static String cover(StudyRoom room) {
        for (Sponsorship sponsorship : StubServer.live.sponsorships.values()) {
            if (sponsorship.room == room) {
                return StubServer.oss.fileUrl(sponsorship.coverId);
            }
        }
        return "";
    }

    private static Map<String, Object> image(String url) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", url);
        return image;
    }
}
