// Part of the backend stand-in (test-only): Q&A rooms (QaApi, QuestionRoomApi), tree-hole voice channels (IntercomService, IntercomApi) and private-message greetings (GreetService, greet.ReportService).
// A Q&A room belongs to its owner, who answers or ignores the questions other users ask in it (a test
// asks through ask()); askers see their own questions and answers in the room and everyone sees its
// answered questions. Voice channels keep who listens and who is on the mic. Greetings are the first
// private messages one user sends another; a user can screen another.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class RoomArea {
    private static final int PAGE_SIZE = 10;

    public static final class QaRoom {
        public final int id;
        public final UserApiArea.User owner;
        public final String title;
        public final int coverId;
        public final int categoryId;
        /** "yyyy-MM-dd HH:mm:ss" */
        public final String endTime;
        public final long createTime = System.currentTimeMillis();
        public volatile boolean closed;
        public volatile String closeTime = "";

        QaRoom(int id, UserApiArea.User owner, String title, int coverId, int categoryId, String endTime) {
            this.id = id;
            this.owner = owner;
            this.title = title;
            this.coverId = coverId;
            this.categoryId = categoryId;
            this.endTime = endTime;
        }

        /** Takes no more questions: closed by its owner or past its end time. */
        public boolean isOver() {
            return closed || endTime.compareTo(format(System.currentTimeMillis())) <= 0;
        }
    }

    public static final class Question {
        public final int id;
        public final QaRoom room;
        public final UserApiArea.User asker;
        public final String content;
        public final long createTime = System.currentTimeMillis();
        public volatile Answer answer;
        public volatile boolean ignored;

        Question(int id, QaRoom room, UserApiArea.User asker, String content) {
            this.id = id;
            this.room = room;
            this.asker = asker;
            this.content = content;
        }

        boolean waiting() {
            return answer == null && !ignored;
        }
    }

    public static final class Answer {
        public final int id;
        public final String content;
        public final long createTime = System.currentTimeMillis();

        Answer(int id, String content) {
            this.id = id;
            this.content = content;
        }
    }

    public static final class Channel {
        public final int id;
        public final String channelNo;
        public final String channelName;
        public final Set<Integer> listeners = ConcurrentHashMap.newKeySet();
        /** On the mic. */
        public final Set<Integer> speakers = ConcurrentHashMap.newKeySet();

        Channel(int id, String channelNo, String channelName) {
            this.id = id;
            this.channelNo = channelNo;
            this.channelName = channelName;
        }
    }

    public static final class Greeting {
        public final int from;
        public final int to;
        public volatile String reply;
        public volatile String replyMsgId;

        public Greeting(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    public final Map<Integer, QaRoom> qaRooms = new ConcurrentHashMap<>();
    /** Oldest first; ids are shared with answers, so a room's messages are ordered by id. */
    public final List<Question> questions = new CopyOnWriteArrayList<>();
    /** Saved answers: {id, userID, questionContent, answerContent}. */
    public final List<Map<String, Object>> commonAnswers = new CopyOnWriteArrayList<>();
    /** By channel number. */
    public final Map<String, Channel> channels = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Heartbeats in order: the fields sent plus "kind" (exception or duration). */
    public final List<Map<String, String>> heartbeats = new CopyOnWriteArrayList<>();
    /** Photos and videos posted to a channel's wall: the fields sent. */
    public final List<Map<String, String>> wallPosts = new CopyOnWriteArrayList<>();
    public final List<Greeting> greetings = new CopyOnWriteArrayList<>();
    /** User id -> the user ids whose greetings it screens. */
    public final Map<Integer, Set<Integer>> screened = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);

    void register() {
        registerQa();
        registerQuestionRoom();
        registerIntercom();
        registerGreet();
    }

    /** A question another user asks in a room. */
    public Question ask(QaRoom room, UserApiArea.User asker, String content) {
        Question question = new Question(nextId.getAndIncrement(), room, asker, content);
        questions.add(question);
        return question;
    }

    /** The owner's answer to a question. */
    public void answer(Question question, String content) {
        question.answer = new Answer(nextId.getAndIncrement(), content);
    }

    public QaRoom addRoom(UserApiArea.User owner, String title, String endTime) {
        QaRoom room = new QaRoom(nextId.getAndIncrement(), owner, title, 0, 0, endTime);
        qaRooms.put(room.id, room);
        return room;
    }

    public Channel addChannel(String channelNo, String channelName) {
        Channel channel = new Channel(nextId.getAndIncrement(), channelNo, channelName);
        channels.put(channelNo, channel);
        return channel;
    }

    // ---- Q&A rooms run by the user (QaApi)

    private void registerQa() {
        StubServer.route("POST", "app-question-room/whether-created", request -> signed(request, user -> {
            Map<String, Object> answer = Response.ok();
            answer.put("has_create", !roomsOf(user).isEmpty());
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-question-room/create-room", request -> signed(request, user -> {
            String endTime = text(request, "endTime");
            if (endTime.compareTo(format(System.currentTimeMillis())) <= 0) {
                return Response.refused(1002, "结束时间需晚于当前时间");
            }
            QaRoom room = new QaRoom(nextId.getAndIncrement(), user, text(request, "title"), number(request, "coverID"),
                    number(request, "categoryID"), endTime);
            qaRooms.put(room.id, room);
            Map<String, Object> answer = Response.ok();
            answer.put("room_info", roomInfo(room));
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-question-room/room-list", request -> signed(request, user -> {
            List<QaRoom> mine = roomsOf(user);
            Collections.reverse(mine);
            List<Object> list = new ArrayList<>();
            int page = Math.max(1, number(request, "page"));
            for (QaRoom room : slice(mine, page)) {
                list.add(roomInfo(room));
            }
            int waiting = 0;
            for (Question question : questions) {
                if (question.room.owner == user && question.waiting()) {
                    waiting++;
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("is_end", page * PAGE_SIZE >= mine.size());
            answer.put("no_answer_detail_number", waiting);
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-question-room/room-detail", request -> ownRoom(request, (user, room) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("info", roomInfo(room));
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-question-room/close-room", request -> ownRoom(request, (user, room) -> {
            room.closed = true;
            room.closeTime = format(System.currentTimeMillis());
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-question-room/not-answer-list", request -> askers(request, true));
        StubServer.route("POST", "app-question-room/answered-list", request -> askers(request, false));
        StubServer.route("POST", "app-question-room/detail-list", request -> ownRoom(request, (user, room) -> {
            List<Question> asked = new ArrayList<>();
            for (Question question : questions) {
                if (question.room == room && question.asker.id == number(request, "questionUserID")) {
                    asked.add(question);
                }
            }
            Collections.reverse(asked);
            int page = Math.max(1, number(request, "page"));
            List<Object> list = new ArrayList<>();
            for (Question question : slice(asked, page)) {
                list.add(detail(question));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("is_end", page * PAGE_SIZE >= asked.size());
            answer.put("question_room_info", roomInfo(room));
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-question-room/answer", request -> ownQuestion(request, (user, question) -> {
            if (!question.waiting()) {
                return Response.refused(1004, "该提问已处理");
            }
            answer(question, text(request, "content"));
            Map<String, Object> answer = Response.ok();
            answer.put("answer", answerBo(question.answer));
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-question-room/ignore", request -> ownQuestion(request, (user, question) -> {
            if (!question.waiting()) {
                return Response.refused(1004, "该提问已处理");
            }
            question.ignored = true;
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-question-room/common-answer-list", request -> signed(request, user -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> saved : commonAnswers) {
                if (saved.get("userID").equals(user.id)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", saved.get("id"));
                    item.put("answer_content", saved.get("answerContent"));
                    list.add(0, item);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-question-room/add-common-answer", request -> signed(request, user -> {
            Map<String, Object> saved = new ConcurrentHashMap<>();
            saved.put("id", nextId.getAndIncrement());
            saved.put("userID", user.id);
            saved.put("questionContent", text(request, "questionContent"));
            saved.put("answerContent", text(request, "answerContent"));
            commonAnswers.add(saved);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-question-room/delete-common-answer", request -> signed(request, user -> {
            for (Map<String, Object> saved : commonAnswers) {
                if (saved.get("id").equals(number(request, "id")) && saved.get("userID").equals(user.id)) {
                    commonAnswers.remove(saved);
                    return Response.json(Response.ok());
                }
            }
            return Response.refused(1005, "回答不存在");
        }));
    }

    /** Askers of the user's room (0: all the user's rooms) who still wait for an answer, or who do not. */
    private Response askers(Request request, boolean waiting) {
        return signed(request, user -> {
            int roomId = number(request, "questionRoomID");
            Map<Integer, List<Question>> byAsker = new LinkedHashMap<>();
            for (Question question : questions) {
                if (question.room.owner == user && (roomId == 0 || question.room.id == roomId)) {
                    byAsker.computeIfAbsent(question.asker.id, id -> new ArrayList<>()).add(question);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<Question> asked : byAsker.values()) {
                int count = 0;
                for (Question question : asked) {
                    if (question.waiting()) {
                        count++;
                    }
                }
                if (waiting == count > 0) {
                    Question latest = asked.get(asked.size() - 1);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user", userBo(latest.asker));
                    row.put("detail", detail(latest));
                    row.put("no_answer_detail_number", count);
                    rows.add(0, row);
                }
            }
            int page = Math.max(1, number(request, "page"));
            Map<String, Object> answer = Response.ok();
            answer.put("list", slice(rows, page));
            answer.put("is_end", page * PAGE_SIZE >= rows.size());
            return Response.json(answer);
        });
    }

    // ---- answering rooms, the askers' side (QuestionRoomApi)

    private void registerQuestionRoom() {
        StubServer.route("POST", "soa/api-im/questionRoom/questionList", request -> signed(request, user -> {
            List<QaRoom> open = new ArrayList<>();
            for (QaRoom room : qaRooms.values()) {
                if (!room.isOver()) {
                    open.add(room);
                }
            }
            open.sort((a, b) -> b.id - a.id);
            int tailId = number(request, "tailID");
            List<Object> list = new ArrayList<>();
            int left = 0;
            for (QaRoom room : open) {
                if (tailId == 0 || room.id < tailId) {
                    if (list.size() < number(request, "limit")) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("questionRoomID", room.id);
                        item.put("spUser", userBo(room.owner));
                        list.add(item);
                    } else {
                        left++;
                    }
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("totalRoom", open.size());
            answer.put("isEnd", left == 0);
            return Response.json(answer);
        }));
        StubServer.route("POST", "soa/api-im/questionRoom/enterRoom", request -> signed(request, user -> {
            QaRoom room = qaRooms.get(number(request, "questionRoomID"));
            if (room == null) {
                return Response.refused(1006, "答疑室不存在");
            }
            List<Map<String, Object>> messages = new ArrayList<>();
            for (Question question : questions) {
                if (question.room == room && question.asker == user) {
                    messages.addAll(thread(question));
                }
            }
            long tailId = Long.parseLong(text(request, "tailID").isEmpty() ? "0" : text(request, "tailID"));
            List<Map<String, Object>> older = new ArrayList<>();
            for (Map<String, Object> message : messages) {
                if (tailId == 0 || ((Number) message.get("id")).longValue() < tailId) {
                    older.add(message);
                }
            }
            int limit = number(request, "limit");
            boolean end = older.size() <= limit;
            List<Map<String, Object>> list = new ArrayList<>(older.subList(Math.max(0, older.size() - limit), older.size()));
            if (end) {
                list.add(0, message(0, 1, "欢迎来到“" + room.title + "”答疑室", room.createTime));
            }
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("cover", coverOf(room.coverId));
            share.put("des", room.title);
            share.put("startTime", room.createTime);
            share.put("endTime", millis(room.endTime));
            Map<String, Object> answer = roomState(room);
            answer.put("list", list);
            answer.put("isEnd", end);
            answer.put("shareContent", share);
            return Response.json(answer);
        }));
        StubServer.route("POST", "soa/api-im/questionRoom/questionDetail", request -> signed(request, user -> {
            Question question = question(number(request, "detailID"));
            if (question == null || question.ignored) {
                return Response.refused(1007, "提问不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> message : thread(question)) {
                if (((Number) message.get("id")).intValue() > number(request, "tailID")) {
                    list.add(message);
                }
            }
            Map<String, Object> answer = roomState(question.room);
            answer.put("list", list);
            answer.put("isEnd", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "soa/api-im/questionRoom/relatedQuestion", request -> signed(request, user -> {
            int tailId = number(request, "tailID");
            List<Object> list = new ArrayList<>();
            int left = 0;
            for (int i = questions.size() - 1; i >= 0; i--) {
                Question question = questions.get(i);
                if (question.room.id == number(request, "questionRoomID") && question.answer != null
                        && (tailId == 0 || question.id < tailId)) {
                    if (list.size() < number(request, "limit")) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("detailID", question.id);
                        item.put("questionUserID", question.asker.id);
                        item.put("question", question.content);
                        item.put("answer", question.answer.content);
                        item.put("spUser", userBo(question.room.owner));
                        list.add(item);
                    } else {
                        left++;
                    }
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("isEnd", left == 0);
            return Response.json(answer);
        }));
    }

    /** A question (type 2) and its answer (type 3), as room messages. */
    private static List<Map<String, Object>> thread(Question question) {
        List<Map<String, Object>> thread = new ArrayList<>();
        thread.add(message(question.id, 2, question.content, question.createTime));
        Answer answer = question.answer;
        if (answer != null) {
            thread.add(message(answer.id, 3, answer.content, answer.createTime));
        }
        return thread;
    }

    private static Map<String, Object> message(long id, int type, String content, long time) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", id);
        message.put("type", type);
        message.put("content", content);
        message.put("createTime", time);
        return message;
    }

    /** Room state (1 takes questions, 2 over) and its answerer. */
    private Map<String, Object> roomState(QaRoom room) {
        Map<String, Object> answer = Response.ok();
        answer.put("state", room.isOver() ? 2 : 1);
        answer.put("spUser", userBo(room.owner));
        return answer;
    }

    // ---- tree-hole voice channels (IntercomApi, IntercomService)

    private void registerIntercom() {
        StubServer.route("POST", "soa/api-resource/shudong/channelList", request -> signed(request, user -> {
            List<Object> list = new ArrayList<>();
            for (Channel channel : channelList()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", channel.id);
                item.put("channelNo", channel.channelNo);
                item.put("channelName", channel.channelName);
                item.put("chatRoomId", channel.id);
                item.put("connectNum", channel.speakers.size());
                item.put("listenNum", channel.listeners.size());
                list.add(item);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("channel", list);
            return Response.json(answer);
        }));
        StubServer.route("POST", "soa/api-resource/shudong/emptyRoom", request -> signed(request, user -> {
            for (Channel channel : channelList()) {
                if (channel.listeners.isEmpty()) {
                    Map<String, Object> answer = Response.ok();
                    answer.put("id", channel.id);
                    answer.put("channelNo", channel.channelNo);
                    answer.put("channelName", channel.channelName);
                    answer.put("chatRoomId", channel.id);
                    return Response.json(answer);
                }
            }
            return Response.refused(1101, "暂无空闲频道");
        }));
        StubServer.route("POST", "soa/api-resource/shudong/enterAgoraVoiceRoom", request -> inChannel(request, false, (user, channel) -> {
            channel.listeners.add(user.id);
            return roomInfo(channel, user);
        }));
        StubServer.route("POST", "soa/api-resource/shudong/listenEnterAgoraVoiceRoom", request -> signed(request, user -> {
            for (Channel channel : channelList()) {
                if (!channel.channelNo.equals(request.params.get("channelNo"))) {
                    channel.listeners.add(user.id);
                    return roomInfo(channel, user);
                }
            }
            return Response.refused(1101, "暂无其他频道");
        }));
        StubServer.route("POST", "soa/api-resource/shudong/connectionAgoraVoice", request -> inChannel(request, true, (user, channel) -> {
            channel.speakers.add(user.id);
            tellChannel(channel, user);
            return roomInfo(channel, user);
        }));
        StubServer.route("POST", "soa/api-resource/shudong/unConnectionAgoraVoice", request -> inChannel(request, true, (user, channel) -> {
            channel.speakers.remove(user.id);
            tellChannel(channel, user);
            return roomInfo(channel, user);
        }));
        StubServer.route("POST", "soa/api-resource/shudong/quitAgoraVoiceRoom", request -> inChannel(request, true, (user, channel) -> {
            channel.speakers.remove(user.id);
            channel.listeners.remove(user.id);
            tellChannel(channel, user);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "soa/api-resource/shudong/getAgoraVoiceRoomInfo", request -> inChannel(request, false, (user, channel) -> roomInfo(channel, user)));
        StubServer.route("POST", "soa/api-resource/shudong/heartbeatException", request -> heartbeat(request, "exception"));
        StubServer.route("POST", "soa/api-resource/shudong/heartbeatDuration", request -> heartbeat(request, "duration"));
        StubServer.route("POST", "soa/api-resource/shudong/shudongUploadNotice", request -> inChannel(request, true, (user, channel) -> {
            wallPosts.add(new TreeMap<>(request.params));
            return Response.json(Response.ok());
        }));
    }

    private List<Channel> channelList() {
        synchronized (channels) {
            return new ArrayList<>(channels.values());
        }
    }

    /** The channel the request names (channelNo); with joined, only for a user who is in it. */
    private Response inChannel(Request request, boolean joined, Action<Channel> action) {
        return signed(request, user -> {
            Channel channel = channels.get(request.params.get("channelNo"));
            if (channel == null) {
                return Response.refused(1102, "频道不存在");
            }
            if (joined && !channel.listeners.contains(user.id)) {
                return Response.refused(1103, "你不在该频道中");
            }
            return action.apply(user, channel);
        });
    }

    /** Who is on the mic: id and avatar of each. */
    private static ArrayList<Object> onLine(Channel channel) {
        ArrayList<Object> online = new ArrayList<>();
        for (int id : channel.speakers) {
            UserApiArea.User speaker = StubServer.userApi.users.get(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("avatar", speaker == null ? "" : speaker.avatar);
            online.add(item);
        }
        return online;
    }

    /**
     * The channel's new state to its chat room (IntercomViewModel.updateUIFromIm): the counts and who is
     * on the mic; mode 4, since the user who changed it has it from his own answer.
     */
    private static void tellChannel(Channel channel, UserApiArea.User user) {
        Map<String, Object> extension = new LinkedHashMap<>();
        extension.put("connectNum", channel.speakers.size());
        extension.put("listenNum", channel.listeners.size());
        extension.put("mode", 4);
        extension.put("userID", user.id);
        extension.put("channelNo", channel.channelNo);
        extension.put("onLineList", onLine(channel));
        LiveArea.tellChatRoom(String.valueOf(channel.id), "", extension);
    }

    /** IntercomRoomInfoBean: the channel, who is on the mic, the counts and the caller's RTC pass. */
    private Response roomInfo(Channel channel, UserApiArea.User user) {
        List<Object> online = onLine(channel);
        Map<String, Object> rtc = new LinkedHashMap<>();
        rtc.put("appID", "light-rtc");
        rtc.put("userID", String.valueOf(user.id));
        rtc.put("channelID", channel.channelNo);
        rtc.put("nonce", "n" + user.id);
        rtc.put("timestamp", System.currentTimeMillis() / 1000 + 3600);
        rtc.put("token", user.token);
        rtc.put("GSLB", Collections.singletonList(StubServer.baseUrl()));
        Map<String, Object> answer = Response.ok();
        answer.put("id", channel.id);
        answer.put("code", "");
        answer.put("chatRoomId", String.valueOf(channel.id));
        answer.put("channelName", channel.channelName);
        answer.put("channelNo", channel.channelNo);
        answer.put("token", channel.channelName);
        answer.put("onLineList", online);
        answer.put("rtcInfo", rtc);
        answer.put("connectNum", channel.speakers.size());
        answer.put("listenNum", channel.listeners.size());
        // The dial's top channel, in hundredths: the highest channel number there is.
        answer.put("totalRoomNum", channelList().stream().mapToLong(each -> Math.round(Double.parseDouble(each.channelNo) * 100)).max().orElse(0));
        return Response.json(answer);
    }

    private Response heartbeat(Request request, String kind) {
        return signed(request, user -> {
            Map<String, String> beat = new TreeMap<>(request.params);
            beat.put("kind", kind);
            heartbeats.add(beat);
            return Response.json(Response.ok());
        });
    }

    // ---- private-message greetings (GreetService)

    private void registerGreet() {
        StubServer.route("POST", "app-user/user-info-by-accid", request -> signed(request, user -> {
            for (UserApiArea.User other : StubServer.userApi.users.values()) {
                if (other.imAccount.equals(request.params.get("accid"))) {
                    Map<String, Object> avatar = new LinkedHashMap<>();
                    avatar.put("url", other.avatar);
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("id", other.id);
                    info.put("accid", other.imAccount);
                    info.put("nickname", other.nickname);
                    info.put("avatar", avatar);
                    info.put("category_name", other.categoryNames);
                    info.put("fans_count", String.valueOf(StubServer.profile.fans(other.id).size()));
                    Map<String, Object> answer = Response.ok();
                    answer.put("userInfo", info);
                    return Response.json(answer);
                }
            }
            return Response.refused(1201, "用户不存在");
        }));
        StubServer.route("POST", "timing/private-message/greet-status", request -> signed(request, user -> {
            Greeting greeting = greetingTo(user, number(request, "greetUserId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", greeting == null || greeting.reply != null ? "replied" : "unreplied");
            Map<String, Object> answer = Response.ok();
            answer.put("data", data);
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/private-message/reply-greet", request -> signed(request, user -> {
            Greeting greeting = greetingTo(user, number(request, "receiveUserId"));
            if (greeting == null || greeting.reply != null) {
                return Response.refused(1202, "没有待回复的招呼");
            }
            greeting.replyMsgId = request.params.get("msgId");
            greeting.reply = text(request, "content");
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "timing/private-message/screen", request -> signed(request, user -> {
            screened.computeIfAbsent(user.id, id -> ConcurrentHashMap.newKeySet()).add(number(request, "screenedUserId"));
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "timing/private-message/cancel-screen", request -> signed(request, user -> {
            Set<Integer> mine = screened.get(user.id);
            if (mine != null) {
                mine.remove(number(request, "screenedUserId"));
            }
            return Response.json(Response.ok());
        }));
    }

    /** The latest greeting the given user sent to user. */
    private Greeting greetingTo(UserApiArea.User user, int from) {
        Greeting found = null;
        for (Greeting greeting : greetings) {
            if (greeting.to == user.id && greeting.from == from) {
                found = greeting;
            }
        }
        return found;
    }

    // ---- helpers

    private interface Action<T> {
        Response apply(UserApiArea.User user, T target);
    }

    private static Response signed(Request request, Function<UserApiArea.User, Response> action) {
        UserApiArea.User user = StubServer.userApi.signedIn(request);
        return user == null ? UserApiArea.notSignedIn() : action.apply(user);
    }

    /** The signed-in user's own room named by questionRoomID. */
    private Response ownRoom(Request request, Action<QaRoom> action) {
        return signed(request, user -> {
            QaRoom room = qaRooms.get(number(request, "questionRoomID"));
            if (room == null || room.owner != user) {
                return Response.refused(1006, "答疑室不存在");
            }
            return action.apply(user, room);
        });
    }

    /** A question (detailID) asked in one of the signed-in user's rooms. */
    private Response ownQuestion(Request request, Action<Question> action) {
        return signed(request, user -> {
            Question question = question(number(request, "detailID"));
            if (question == null || question.room.owner != user) {
                return Response.refused(1007, "提问不存在");
            }
            return action.apply(user, question);
        });
    }

    private Question question(int id) {
        for (Question question : questions) {
            if (question.id == id) {
                return question;
            }
        }
        return null;
    }

    private List<QaRoom> roomsOf(UserApiArea.User user) {
        List<QaRoom> rooms = new ArrayList<>();
        for (QaRoom room : qaRooms.values()) {
            if (room.owner == user) {
                rooms.add(room);
            }
        }
        rooms.sort((a, b) -> a.id - b.id);
        return rooms;
    }

    private Map<String, Object> roomInfo(QaRoom room) {
        int total = 0;
        int waiting = 0;
        for (Question question : questions) {
            if (question.room == room) {
                total++;
                if (question.waiting()) {
                    waiting++;
                }
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", room.id);
        info.put("title", room.title);
        info.put("cover", coverOf(room.coverId));
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", String.valueOf(room.categoryId));
        for (UserApiArea.Category known : StubServer.userApi.categories) {
            if (known.id.equals(category.get("id"))) {
                category.put("name", known.name);
            }
        }
        info.put("category", Collections.singletonList(category));
        info.put("state", room.isOver() ? 2 : 1);
        info.put("end_time", room.endTime);
        info.put("close_time", room.closeTime);
        info.put("total_detail_number", total);
        info.put("un_answer_detail_number", waiting);
        return info;
    }

    /** The cover uploaded as file id (OssArea), {id, url}. */
    private static Map<String, Object> coverOf(int fileId) {
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("id", fileId);
        for (Map<String, String> file : StubServer.oss.files) {
            if (file.get("fileID").equals(String.valueOf(fileId))) {
                cover.put("url", file.get("url"));
            }
        }
        return cover;
    }

    private static Map<String, Object> detail(Question question) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", question.id);
        detail.put("question_room_id", question.room.id);
        detail.put("question_user_id", question.asker.id);
        detail.put("content", question.content);
        detail.put("create_time", format(question.createTime));
        if (question.answer != null) {
            detail.put("answer", answerBo(question.answer));
        }
        detail.put("is_delete", question.ignored ? 1 : 0);
        return detail;
    }

    private static Map<String, Object> answerBo(Answer answer) {
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("id", answer.id);
        bo.put("content", answer.content);
        return bo;
    }

    /** StudyDiaryUserBO */
    static Map<String, Object> userBo(UserApiArea.User user) {
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("id", user.id);
        bo.put("nickname", user.nickname);
        bo.put("avatar", user.avatar);
        bo.put("categoryAlias", user.categoryNames);
        return bo;
    }

    private static <T> List<T> slice(List<T> list, int page) {
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static String text(Request request, String name) {
        String value = request.params.get(name);
        return value == null ? "" : value.trim();
    }

    private static int number(Request request, String name) {
        try {
            return Integer.parseInt(text(request, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
