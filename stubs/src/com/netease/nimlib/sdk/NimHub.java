// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// NimHub plays the NIM server and this client at once, in memory: accounts, messages, custom
// notifications, recent contacts and unread counts per account, teams and their members, black
// lists and chat rooms. One account is logged in at a time; what is sent to an account that is not
// logged in waits for its next login. Observers and callbacks run on the main thread.
// The public static methods at the end are the server side, for the backend stand-in and tests.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimHub {
    static final int CODE_OK = 200;
    /** Wrong account or token. */
    private static final int CODE_PWD_ERROR = 302;
    /** Not allowed: not the team owner, muted in the team, or the revoke time is over. */
    private static final int CODE_NO_PERMISSION = 802;
    private static final int CODE_TEAM_NOT_EXIST = 803;
    private static final int CODE_NOT_IN_TEAM = 804;
    private static final int CODE_REVOKE_TIME_OUT = 508;
    /** The receiver has put the sender on its black list. */
    private static final int CODE_IN_BLACK_LIST = 7101;
    /** A local failure: not logged in, or not in the chat room. */
    static final int CODE_EXCEPTION = 1000;
    private static final long REVOKE_TIME_LIMIT = 2 * 60 * 1000L;

    private static final String EV_ONLINE = "online";
    private static final String EV_RECEIVE = "receive";
    private static final String EV_RECENT = "recent";
    private static final String EV_NOTIFICATION = "notification";
    private static final String EV_REVOKE = "revoke";
    private static final String EV_RECEIPT = "receipt";
    private static long lastServerId;
    private static final String EV_ROOM_RECEIVE = "room.receive";
    private static final String EV_ROOM_STATUS = "room.status";
    private static final String EV_ROOM_KICK = "room.kick";
    private static final String EV_TEAM_UPDATE = "team.update";
    private static final String EV_TEAM_REMOVE = "team.remove";
    private static final String EV_MEMBER_UPDATE = "member.update";
    private static final String EV_MEMBER_REMOVE = "member.remove";
    private static final String EV_BLACK_LIST = "blacklist";

    private static Handler main;
    private static final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser parser;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Set<String>> blackLists = new HashMap<>();
    /** account -> (session key -> entry), for each account's session list. */
    private static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    /** owner|session key -> that owner's copies of the session's messages, oldest first. */
    private static final Map<String, List<IMMessage>> histories = new HashMap<>();
    /** account -> what was sent to it while it was not logged in. */
    private static final Map<String, List<Object>> offline = new HashMap<>();
    private static final Map<String, TeamRecord> teams = new HashMap<>();
    private static final Map<String, RoomRecord> rooms = new HashMap<>();

    static {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, new AuthObserve());
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(TeamService.class, new Teams());
        services.put(TeamServiceObserver.class, new TeamObserve());
        services.put(ChatRoomService.class, new Rooms());
        services.put(ChatRoomServiceObserver.class, new RoomObserve());
        services.put(FriendService.class, new Friends());
        services.put(FriendServiceObserve.class, new FriendObserve());
        services.put(UserService.class, new Users());
        services.put(NosService.class, new Nos());
    }

    private NimHub() {
    }

    private static final class TeamRecord {
        final String id;
        final String creator;
        final Map<TeamFieldEnum, Serializable> fields = new EnumMap<>(TeamFieldEnum.class);
        /** member account -> muted */
        final Map<String, Boolean> members = new LinkedHashMap<>();
        final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new HashMap<>();

        TeamRecord(String id, String creator) {
            this.id = id;
            this.creator = creator;
        }

        Team snapshot() {
            TeamMessageNotifyTypeEnum notifyType = notifyTypes.get(account);
            return new Team(id, (String) fields.get(TeamFieldEnum.Name), creator, members.size(), members.containsKey(account),
                    notifyType == null ? TeamMessageNotifyTypeEnum.All : notifyType);
        }

        TeamMember member(String member) {
            return new TeamMember(id, member, Boolean.TRUE.equals(members.get(member)));
        }
    }

    private static final class RoomRecord {
        final Set<String> members = new LinkedHashSet<>();
        final List<ChatRoomMessage> history = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T service(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    static synchronized StatusCode status() {
        return status;
    }

    /**
     * The account logged in on this client, or null.
     */
    public static synchronized String account() {
        return account;
    }

    static void post(Runnable runnable) {
        synchronized (NimHub.class) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        main.post(runnable);
    }

    /**
     * A changeable one-item list, since observers may change the lists they get.
     */
    private static <T> List<T> listOf(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private static <T> AbortableFuture<T> ok(T result) {
        return new AbortableFuture<>(CODE_OK, result);
    }

    private static <T> AbortableFuture<T> failed(int code) {
        return new AbortableFuture<>(code, null);
    }

    // ---- observers

    private static synchronized void observe(String event, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized void notify(String event, final Object data) {
        List<Observer<?>> list = observers.get(event);
        if (list == null) {
            return;
        }
        for (final Observer<?> observer : new ArrayList<>(list)) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((Observer<Object>) observer).onEvent(data);
                }
            });
        }
    }

    private static void setStatus(StatusCode code) {
        status = code;
        notify(EV_ONLINE, code);
    }

    // ---- sessions, histories and recent contacts

    private static String sessionKey(SessionTypeEnum type, String sessionId) {
        return type + "|" + sessionId;
    }

    private static List<IMMessage> history(String owner, SessionTypeEnum type, String sessionId) {
        String key = owner + "|" + sessionKey(type, sessionId);
        List<IMMessage> list = histories.get(key);
        if (list == null) {
            list = new ArrayList<>();
            histories.put(key, list);
        }
        return list;
    }

    private static Map<String, RecentContact> recentsOf(String owner) {
        Map<String, RecentContact> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    private static List<RecentContact> sortedRecents(String owner) {
        List<RecentContact> list = new ArrayList<>(recentsOf(owner).values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    private static void announceRecent(String owner, RecentContact recent) {
        if (owner.equals(account)) {
            notify(EV_RECENT, listOf(recent));
        }
    }

    /**
     * Files the owner's copy of a message in its history and session list. A message the owner
     * did not send counts as unread unless its config says otherwise.
     */
    private static void file(String owner, IMMessage copy, boolean unread) {
        history(owner, copy.getSessionType(), copy.getSessionId()).add(copy);
        String key = sessionKey(copy.getSessionType(), copy.getSessionId());
        RecentContact old = recentsOf(owner).get(key);
        int count = old == null ? 0 : old.getUnreadCount();
        if (unread && (copy.getConfig() == null || copy.getConfig().enableUnreadCount)) {
            count++;
        }
        RecentContact recent = new RecentContact(copy.getSessionId(), copy.getSessionType(), copy, count);
        recentsOf(owner).put(key, recent);
        announceRecent(owner, recent);
    }

    /**
     * A custom attachment travels as its JSON and is rebuilt by the parser the receiving side
     * registered; files are read from the same url on either side.
     */
    private static MsgAttachment received(MsgAttachment attachment) {
        if (attachment == null || attachment instanceof FileAttachment || parser == null) {
            return attachment;
        }
        return parser.parse(attachment.toJson(false));
    }

    private static IMMessage receiverCopy(IMMessage message, String sessionId) {
        IMMessage copy = MessageBuilder.createForwardMessage(message, sessionId, message.getSessionType());
        copy.setUuid(message.getUuid());
        copy.setServerId(message.getServerId());
        copy.setFromAccount(message.getFromAccount());
        copy.setTime(message.getTime());
        copy.setDirect(MsgDirectionEnum.In);
        copy.setStatus(MsgStatusEnum.success);
        copy.setAttachment(received(message.getAttachment()));
        return copy;
    }

    private static void deliver(String receiver, IMMessage copy) {
        file(receiver, copy, true);
        if (receiver.equals(account)) {
            notify(EV_RECEIVE, listOf(copy));
        } else {
            waiting(receiver).add(copy);
        }
    }

    private static List<Object> waiting(String receiver) {
        List<Object> list = offline.get(receiver);
        if (list == null) {
            list = new ArrayList<>();
            offline.put(receiver, list);
        }
        return list;
    }

    private static void deliverWaiting() {
        List<Object> list = offline.remove(account);
        if (list == null) {
            return;
        }
        List<IMMessage> messages = new ArrayList<>();
        for (Object event : list) {
            if (event instanceof IMMessage) {
                messages.add((IMMessage) event);
            } else if (event instanceof CustomNotification) {
                notify(EV_NOTIFICATION, event);
            } else {
                notify(EV_REVOKE, event);
            }
        }
        if (!messages.isEmpty()) {
            notify(EV_RECEIVE, messages);
        }
    }

    private static void leaveRooms() {
        for (RoomRecord room : rooms.values()) {
            room.members.remove(account);
        }
    }

    private static boolean blocks(String owner, String sender) {
        Set<String> set = blackLists.get(owner);
        return set != null && set.contains(sender);
    }

    /**
     * Sends a P2P or team message from the given account; returns the result code.
     */
    private static int send(String from, IMMessage message) {
        message.setFromAccount(from);
        message.setDirect(MsgDirectionEnum.Out);
        message.setTime(System.currentTimeMillis());
        message.setServerId(++lastServerId);
        List<String> receivers = new ArrayList<>();
        int code = CODE_OK;
        if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamRecord team = teams.get(message.getSessionId());
            if (team == null) {
                code = CODE_TEAM_NOT_EXIST;
            } else if (!team.members.containsKey(from)) {
                code = CODE_NOT_IN_TEAM;
            } else if (team.members.get(from)) {
                code = CODE_NO_PERMISSION;
            } else {
                receivers.addAll(team.members.keySet());
                receivers.remove(from);
            }
        } else if (blocks(message.getSessionId(), from)) {
            code = CODE_IN_BLACK_LIST;
        } else if (!message.getSessionId().equals(from)) {
            receivers.add(message.getSessionId());
        }
        message.setStatus(code == CODE_OK ? MsgStatusEnum.success : MsgStatusEnum.fail);
        if (code == CODE_OK || code == CODE_IN_BLACK_LIST) {
            file(from, message, false);
        }
        for (String receiver : receivers) {
            String sessionId = message.getSessionType() == SessionTypeEnum.Team ? message.getSessionId() : from;
            deliver(receiver, receiverCopy(message, sessionId));
        }
        return code;
    }

    private static void sendNotification(String from, CustomNotification notification) {
        List<String> receivers = new ArrayList<>();
        if (notification.getSessionType() == SessionTypeEnum.Team) {
            TeamRecord team = teams.get(notification.getSessionId());
            if (team != null) {
                receivers.addAll(team.members.keySet());
                receivers.remove(from);
            }
        } else {
            receivers.add(notification.getSessionId());
        }
        for (String receiver : receivers) {
            if (receiver.equals(account)) {
                notify(EV_NOTIFICATION, notification);
            } else if (!notification.isSendToOnlineUserOnly()) {
                waiting(receiver).add(notification);
            }
        }
    }

    private static void sendToRoom(String from, ChatRoomMessage message) {
        RoomRecord room = rooms.get(message.getSessionId());
        message.setFromAccount(from);
        message.setDirect(MsgDirectionEnum.Out);
        message.setTime(System.currentTimeMillis());
        message.setStatus(MsgStatusEnum.success);
        if (message.getChatRoomConfig() == null || !message.getChatRoomConfig().skipHistory) {
            room.history.add(message);
        }
        if (!from.equals(account) && room.members.contains(account)) {
            notify(EV_ROOM_RECEIVE, listOf(roomCopy(message)));
        }
    }

    private static ChatRoomMessage roomCopy(ChatRoomMessage message) {
        ChatRoomMessage copy = new ChatRoomMessage(message.getSessionId(), message.getMsgType());
        copy.setUuid(message.getUuid());
        copy.setFromAccount(message.getFromAccount());
        copy.setTime(message.getTime());
        copy.setContent(message.getContent());
        copy.setRemoteExtension(message.getRemoteExtension());
        copy.setAttachment(received(message.getAttachment()));
        copy.setDirect(message.getFromAccount().equals(account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        copy.setStatus(MsgStatusEnum.success);
        return copy;
    }

    /**
     * Messages of the anchor's session before the anchor (time 0 means now), newest first.
     */
    private static List<IMMessage> before(IMMessage anchor, MsgTypeEnum type, int limit) {
        List<IMMessage> result = new ArrayList<>();
        List<IMMessage> list = history(account, anchor.getSessionType(), anchor.getSessionId());
        int start = list.size() - 1;
        while (start >= 0 && !list.get(start).isTheSame(anchor)
                && anchor.getTime() != 0 && list.get(start).getTime() > anchor.getTime()) {
            start--;
        }
        if (start >= 0 && list.get(start).isTheSame(anchor)) {
            start--;
        }
        for (int i = start; i >= 0 && result.size() < limit; i--) {
            IMMessage message = list.get(i);
            if (type == null || message.getMsgType() == type) {
                result.add(message);
            }
        }
        return result;
    }

    private static void removeFromHistories(IMMessage message) {
        for (List<IMMessage> list : histories.values()) {
            for (Iterator<IMMessage> it = list.iterator(); it.hasNext(); ) {
                if (it.next().isTheSame(message)) {
                    it.remove();
                }
            }
        }
    }

    // ---- services

    private static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            synchronized (NimHub.class) {
                String known = tokens.get(info.getAccount());
                if (info.getAccount() == null || info.getAccount().isEmpty() || info.getToken() == null
                        || info.getToken().isEmpty() || (known != null && !known.equals(info.getToken()))) {
                    setStatus(StatusCode.PWD_ERROR);
                    return failed(CODE_PWD_ERROR);
                }
                // An account the server has not seen is created by its first login.
                tokens.put(info.getAccount(), info.getToken());
                if (!users.containsKey(info.getAccount())) {
                    users.put(info.getAccount(), new UserInfo(null, null));
                }
                leaveRooms();
                account = info.getAccount();
                // Status moves from LOGINING to LOGINED inside this one call. The real SDK also
                // passes through states such as CONNECTING and SYNCING, and it reaches LOGINED
                // only after the server answers, so observers of this stub never see those steps.
                setStatus(StatusCode.LOGINING);
                setStatus(StatusCode.LOGINED);
                // What waited for this account arrives after the login result.
                post(new Runnable() {
                    @Override
                    public void run() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (NimHub.class) {
                                    deliverWaiting();
                                }
                            }
                        });
                    }
                });
                return ok(info);
            }
        }

        @Override
        public void logout() {
            synchronized (NimHub.class) {
                leaveRooms();
                account = null;
                setStatus(StatusCode.UNLOGIN);
            }
        }
    }

    private static final class AuthObserve implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(EV_ONLINE, observer, register);
        }
    }

    private static final class Msg implements MsgService {
        @Override
        public AbortableFuture<Void> sendMessage(IMMessage message, boolean resend) {
            synchronized (NimHub.class) {
                if (account == null) {
                    message.setStatus(MsgStatusEnum.fail);
                    return failed(CODE_EXCEPTION);
                }
                if (resend) {
                    history(account, message.getSessionType(), message.getSessionId()).remove(message);
                }
                int code = send(account, message);
                return code == CODE_OK ? NimHub.<Void>ok(null) : NimHub.<Void>failed(code);
            }
        }

        @Override
        public AbortableFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                if (message.getFromAccount() == null) {
                    message.setFromAccount(account);
                }
                file(account, message, true);
                if (notify) {
                    NimHub.notify(EV_RECEIVE, listOf(message));
                }
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> sendCustomNotification(CustomNotification notification) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                sendNotification(account, notification);
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> revokeMessage(IMMessage message) {
            synchronized (NimHub.class) {
                if (account == null || !account.equals(message.getFromAccount())) {
                    return failed(CODE_NO_PERMISSION);
                }
                if (System.currentTimeMillis() - message.getTime() > REVOKE_TIME_LIMIT) {
                    return failed(CODE_REVOKE_TIME_OUT);
                }
                removeFromHistories(message);
                List<String> receivers = new ArrayList<>();
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    TeamRecord team = teams.get(message.getSessionId());
                    if (team != null) {
                        receivers.addAll(team.members.keySet());
                    }
                    receivers.remove(account);
                } else if (!message.getSessionId().equals(account)) {
                    receivers.add(message.getSessionId());
                }
                for (String receiver : receivers) {
                    String sessionId = message.getSessionType() == SessionTypeEnum.Team ? message.getSessionId() : account;
                    waiting(receiver).add(new RevokeMsgNotification(receiverCopy(message, sessionId), account));
                }
                return ok(null);
            }
        }

        @Override
        public void deleteChattingHistory(IMMessage message) {
            synchronized (NimHub.class) {
                if (account != null) {
                    history(account, message.getSessionType(), message.getSessionId()).remove(message);
                }
            }
        }

        @Override
        public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
            synchronized (NimHub.class) {
                if (account != null) {
                    history(account, sessionType, sessionId).clear();
                }
            }
        }

        /**
         * The hub keeps one store per account, so the server copy is the one cleared above.
         */
        @Override
        public void clearServerHistory(String sessionId, SessionTypeEnum sessionType) {
            clearChattingHistory(sessionId, sessionType);
        }

        @Override
        public AbortableFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                // The direction argument is ignored: this stub always returns messages older than
                // the anchor, whereas the real SDK returns newer ones for QUERY_NEW. The asc flag
                // only reverses the newest-first list that before builds.
                List<IMMessage> list = before(anchor, null, limit);
                if (asc) {
                    Collections.reverse(list);
                }
                return ok(list);
            }
        }

        @Override
        public AbortableFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                return ok(before(anchor, type, limit));
            }
        }

        @Override
        public AbortableFuture<List<RecentContact>> queryRecentContacts() {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                return ok(sortedRecents(account));
            }
        }

        @Override
        public void deleteRecentContact(RecentContact recent) {
            synchronized (NimHub.class) {
                if (account != null) {
                    recentsOf(account).remove(sessionKey(recent.getSessionType(), recent.getContactId()));
                }
            }
        }

        /**
         * Entries change only through the hub, so an update announces the stored entry again.
         */
        @Override
        public void updateRecent(RecentContact recent) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return;
                }
                RecentContact stored = recentsOf(account).get(sessionKey(recent.getSessionType(), recent.getContactId()));
                if (stored != null) {
                    announceRecent(account, stored);
                }
            }
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return;
                }
                String key = sessionKey(sessionType, sessionId);
                RecentContact old = recentsOf(account).get(key);
                if (old != null && old.getUnreadCount() > 0) {
                    RecentContact recent = new RecentContact(sessionId, sessionType, old.getLastMessage(), 0);
                    recentsOf(account).put(key, recent);
                    announceRecent(account, recent);
                }
            }
        }

        /**
         * No local word list is configured on the stand-in server, so every text passes.
         */
        @Override
        public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
            return new LocalAntiSpamResult(0);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            synchronized (NimHub.class) {
                parser = attachmentParser;
            }
        }
    }

    private static final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            observe(EV_RECEIVE, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            observe(EV_RECENT, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(EV_NOTIFICATION, observer, register);
        }

        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            observe(EV_REVOKE, observer, register);
        }

        @Override
        public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
            // Nothing in the hub ever notifies EV_RECEIPT, so an observer registered here is never
            // called in this stub. The real SDK calls it when a peer sends a read receipt.
            observe(EV_RECEIPT, observer, register);
        }
    }

    private static final class Teams implements TeamService {
        @Override
        public AbortableFuture<Team> queryTeam(String teamId) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                return team == null ? NimHub.<Team>failed(CODE_TEAM_NOT_EXIST) : ok(team.snapshot());
            }
        }

        @Override
        public Team queryTeamBlock(String teamId) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                return team == null ? null : team.snapshot();
            }
        }

        @Override
        public AbortableFuture<Team> searchTeam(String teamId) {
            return queryTeam(teamId);
        }

        @Override
        public AbortableFuture<List<TeamMember>> queryMemberList(String teamId) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                if (team == null) {
                    return failed(CODE_TEAM_NOT_EXIST);
                }
                List<TeamMember> list = new ArrayList<>();
                for (String member : team.members.keySet()) {
                    list.add(team.member(member));
                }
                return ok(list);
            }
        }

        /**
         * Checks that the team exists and that the logged-in account is in it (and owns it, when
         * ownerOnly); returns the failure code, or OK.
         */
        private static int check(TeamRecord team, boolean ownerOnly) {
            if (team == null) {
                return CODE_TEAM_NOT_EXIST;
            }
            if (account == null || !team.members.containsKey(account)) {
                return CODE_NOT_IN_TEAM;
            }
            // Only the team's creator counts as owner, and this stub has no team managers. In the
            // real SDK, the managers of an advanced team may also mute and remove members.
            return ownerOnly && !account.equals(team.creator) ? CODE_NO_PERMISSION : CODE_OK;
        }

        @Override
        public AbortableFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                int code = check(team, false);
                if (code != CODE_OK) {
                    return failed(code);
                }
                team.fields.put(field, value);
                NimHub.notify(EV_TEAM_UPDATE, listOf(team.snapshot()));
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                int code = check(team, false);
                if (code != CODE_OK) {
                    return failed(code);
                }
                team.notifyTypes.put(account, notifyType);
                NimHub.notify(EV_TEAM_UPDATE, listOf(team.snapshot()));
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> muteTeamMember(String teamId, String member, boolean mute) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                int code = check(team, true);
                if (code == CODE_OK && !team.members.containsKey(member)) {
                    code = CODE_NOT_IN_TEAM;
                }
                if (code != CODE_OK) {
                    return failed(code);
                }
                team.members.put(member, mute);
                NimHub.notify(EV_MEMBER_UPDATE, listOf(team.member(member)));
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> removeMember(String teamId, String member) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                int code = check(team, true);
                if (code == CODE_OK && !team.members.containsKey(member)) {
                    code = CODE_NOT_IN_TEAM;
                }
                if (code != CODE_OK) {
                    return failed(code);
                }
                TeamMember removed = team.member(member);
                team.members.remove(member);
                NimHub.notify(EV_MEMBER_REMOVE, listOf(removed));
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> quitTeam(String teamId) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                int code = check(team, false);
                if (code != CODE_OK) {
                    return failed(code);
                }
                team.members.remove(account);
                NimHub.notify(EV_TEAM_REMOVE, team.snapshot());
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> dismissTeam(String teamId) {
            synchronized (NimHub.class) {
                TeamRecord team = teams.get(teamId);
                int code = check(team, true);
                if (code != CODE_OK) {
                    return failed(code);
                }
                teams.remove(teamId);
                team.members.clear();
                NimHub.notify(EV_TEAM_REMOVE, team.snapshot());
                return ok(null);
            }
        }
    }

    private static final class TeamObserve implements TeamServiceObserver {
        @Override
        public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
            observe(EV_TEAM_UPDATE, observer, register);
        }

        @Override
        public void observeTeamRemove(Observer<Team> observer, boolean register) {
            observe(EV_TEAM_REMOVE, observer, register);
        }

        @Override
        public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
            observe(EV_MEMBER_UPDATE, observer, register);
        }

        @Override
        public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
            observe(EV_MEMBER_REMOVE, observer, register);
        }
    }

    private static final class Rooms implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            // The retryCount argument is ignored. Entering succeeds at once for any logged-in
            // account and creates the room on first entry, whereas the real SDK enters through the
            // server and may fail or retry.
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                RoomRecord room = rooms.get(data.getRoomId());
                if (room == null) {
                    room = new RoomRecord();
                    rooms.put(data.getRoomId(), room);
                }
                room.members.add(account);
                NimHub.notify(EV_ROOM_STATUS, new ChatRoomStatusChangeData(data.getRoomId(), StatusCode.LOGINED));
                return ok(new EnterChatRoomResultData(data.getRoomId()));
            }
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (NimHub.class) {
                RoomRecord room = rooms.get(roomId);
                if (room != null) {
                    room.members.remove(account);
                }
            }
        }

        @Override
        public AbortableFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            synchronized (NimHub.class) {
                RoomRecord room = rooms.get(message.getSessionId());
                if (account == null || room == null || !room.members.contains(account)) {
                    message.setStatus(MsgStatusEnum.fail);
                    return failed(CODE_EXCEPTION);
                }
                sendToRoom(account, message);
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
            synchronized (NimHub.class) {
                List<ChatRoomMessage> result = new ArrayList<>();
                RoomRecord room = rooms.get(roomId);
                if (room != null) {
                    for (int i = room.history.size() - 1; i >= 0 && result.size() < limit; i--) {
                        ChatRoomMessage message = room.history.get(i);
                        if (startTime == 0 || message.getTime() <= startTime) {
                            result.add(roomCopy(message));
                        }
                    }
                }
                return ok(result);
            }
        }
    }

    private static final class RoomObserve implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            observe(EV_ROOM_RECEIVE, observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            observe(EV_ROOM_STATUS, observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            // Nothing in the hub ever notifies EV_ROOM_KICK, so this observer never fires in this
            // stub. The real SDK calls it when the account is kicked out of a chat room.
            observe(EV_ROOM_KICK, observer, register);
        }
    }

    private static final class Friends implements FriendService {
        @Override
        public AbortableFuture<Void> addToBlackList(String other) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                Set<String> set = blackLists.get(account);
                if (set == null) {
                    set = new HashSet<>();
                    blackLists.put(account, set);
                }
                set.add(other);
                NimHub.notify(EV_BLACK_LIST, new BlackListChangedNotify(listOf(other),
                        Collections.<String>emptyList()));
                return ok(null);
            }
        }

        @Override
        public AbortableFuture<Void> removeFromBlackList(String other) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                Set<String> set = blackLists.get(account);
                if (set != null && set.remove(other)) {
                    NimHub.notify(EV_BLACK_LIST, new BlackListChangedNotify(Collections.<String>emptyList(),
                            listOf(other)));
                }
                return ok(null);
            }
        }

        @Override
        public boolean isInBlackList(String other) {
            synchronized (NimHub.class) {
                return account != null && blocks(account, other);
            }
        }
    }

    private static final class FriendObserve implements FriendServiceObserve {
        @Override
        public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register) {
            observe(EV_BLACK_LIST, observer, register);
        }
    }

    private static final class Users implements UserService {
        @Override
        public AbortableFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            synchronized (NimHub.class) {
                if (account == null) {
                    return failed(CODE_EXCEPTION);
                }
                UserInfo old = users.get(account);
                // Only Name and AVATAR are kept, and any other field in the map is dropped. The
                // real SDK also stores further fields, such as signature and gender.
                String name = fields.containsKey(UserInfoFieldEnum.Name) ? (String) fields.get(UserInfoFieldEnum.Name) : old.getName();
                String avatar = fields.containsKey(UserInfoFieldEnum.AVATAR) ? (String) fields.get(UserInfoFieldEnum.AVATAR) : old.getAvatar();
                users.put(account, new UserInfo(name, avatar));
                return ok(null);
            }
        }

        @Override
        public UserInfo getUserInfo(String other) {
            synchronized (NimHub.class) {
                return users.get(other);
            }
        }

        @Override
        public AbortableFuture<List<UserInfo>> fetchUserInfo(List<String> accounts) {
            synchronized (NimHub.class) {
                List<UserInfo> list = new ArrayList<>();
                for (String other : accounts) {
                    if (users.containsKey(other)) {
                        list.add(users.get(other));
                    }
                }
                return ok(list);
            }
        }
    }

    private static final class Nos implements NosService {
        /**
         * The stand-in hands out no short urls, so every url is already the original.
         */
        @Override
        public AbortableFuture<String> getOriginUrlFromShortUrl(String shortUrl) {
            return ok(shortUrl);
        }
    }

    // ---- server side, for the backend stand-in and tests

    /**
     * Creates (or updates) an account with its token, name and avatar, as the backend does when
     * it opens an IM account for a user.
     */
    public static synchronized void putUser(String account, String token, String name, String avatar) {
        tokens.put(account, token);
        users.put(account, new UserInfo(name, avatar));
    }

    /**
     * Creates a team owned by creator, with the creator and the given accounts as members.
     */
    public static synchronized void createTeam(String teamId, String name, String creator, List<String> members) {
        TeamRecord team = new TeamRecord(teamId, creator);
        team.fields.put(TeamFieldEnum.Name, name);
        team.members.put(creator, false);
        for (String member : members) {
            team.members.put(member, false);
        }
        teams.put(teamId, team);
    }

    public static synchronized void addTeamMember(String teamId, String member) {
        TeamRecord team = teams.get(teamId);
        if (team != null && !team.members.containsKey(member)) {
            team.members.put(member, false);
            notify(EV_MEMBER_UPDATE, listOf(team.member(member)));
        }
    }

    /** The account's session list, newest first, with each session's last message and unread count. */
    public static synchronized List<RecentContact> recentContacts(String owner) {
        return sortedRecents(owner);
    }

    /**
     * Sends a P2P, team or chat room message as another account, for
     * example a message a second user writes; returns the result code.
     */
    public static synchronized int sendAs(String from, IMMessage message) {
        if (message instanceof ChatRoomMessage) {
            if (!rooms.containsKey(message.getSessionId())) {
                rooms.put(message.getSessionId(), new RoomRecord());
            }
            sendToRoom(from, (ChatRoomMessage) message);
            return CODE_OK;
        }
        return send(from, message);
    }

}
