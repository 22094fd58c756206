// Part of the backend stand-in (test-only): learning groups (GroupApi, GroupApplyApi, GroupHomeApi, GroupBatchService), group files (GroupFileService) and the personal net disk (PanFileApi).
// Each group is also a team of the IM stand-in: creating a group makes its team, adding a member
// adds the member to the team. Files of the net disk come from the web uploader, so a test puts
// them in with putFile; group files are copies of net disk files.
package stubserver;

import com.netease.nimlib.sdk.NimHub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class GroupArea {
    /** One learning group: 1 discussion, 2 clock-in, 3 contract. */
    public static final class Group {
        public final int id;
        public final String teamId;
        public final int type;
        public final int builderId;
        public volatile String name;
        public volatile String desc = "";
        public volatile String avatar = "";
        public volatile String announcement = "";
        public volatile long announcementTime;
        public volatile boolean openVerify;
        /** Clock-in goals: windows in hours of the day (0 when not set) and the least study time in ms. */
        public volatile int earlyStart, earlyEnd, lateStart, lateEnd;
        public volatile long leastDuration;
        /** Contract: stake per person in cents, and the challenge dates. */
        public volatile int amount;
        public volatile long startTime, endTime;
        /** Member user ids in joining order, the builder first. */
        public final List<Integer> members = new CopyOnWriteArrayList<>();
        public final Map<Integer, String> memoNames = new ConcurrentHashMap<>();
        public final Set<Integer> quiet = ConcurrentHashMap.newKeySet();
        /** Days in a row each member has met the clock-in goals (the rank list). */
        public final Map<Integer, Integer> clockDays = new ConcurrentHashMap<>();
        /** Contract: each member's daily challenge records, oldest first. */
        public final List<Challenge> challenges = new CopyOnWriteArrayList<>();

        Group(int id, int type, int builderId, String name) {
            this.id = id;
            this.teamId = String.valueOf(700000 + id);
            this.type = type;
            this.builderId = builderId;
            this.name = name;
            members.add(builderId);
        }
    }

    /** One member's record of one day of a contract challenge: tasks met of the day's tasks; a missed day may be made up once. */
    public static final class Challenge {
        public final long id;
        public final int userId;
        public final long day;
        public final int done, tasks;
        public volatile boolean madeUp;

        public Challenge(long id, int userId, long day, int done, int tasks) {
            this.id = id;
            this.userId = userId;
            this.day = day;
            this.done = done;
            this.tasks = tasks;
        }
    }

    /** A file or folder of a net disk or of a group. */
    public static final class StoredFile {
        public final int id;
        /** The net disk owner, or the group for a group file. */
        public final int ownerId;
        public volatile int parentId;
        public final String name;
        public final String type;
        public final double size;
        public final String url;
        public final long postTime = System.currentTimeMillis();

        StoredFile(int id, int ownerId, int parentId, String name, String type, double size, String url) {
            this.id = id;
            this.ownerId = ownerId;
            this.parentId = parentId;
            this.name = name;
            this.type = type;
            this.size = size;
            this.url = url;
        }
    }

    public final Map<Integer, Group> groups = new ConcurrentSkipListMap<>();
    /** Net disk files and folders by id. */
    public final Map<Integer, StoredFile> panFiles = new ConcurrentSkipListMap<>();
    /** Set by a test: net disk list requests wait until it is counted down, e.g. until a screen is gone. */
    public volatile CountDownLatch listGate = new CountDownLatch(0);
    /** Group files and folders by id. */
    public final Map<Integer, StoredFile> groupFiles = new ConcurrentSkipListMap<>();
    /** Codes the net disk web page shows in its login QR code; scanned codes; confirmed logins (code to user). */
    public final Set<String> panLoginCodes = ConcurrentHashMap.newKeySet();
    public final Map<String, Integer> panScans = new ConcurrentHashMap<>();
    public final Map<String, Integer> panLogins = new ConcurrentHashMap<>();

    private final AtomicInteger nextGroupId = new AtomicInteger(1);
    private final AtomicInteger nextFileId = new AtomicInteger(1);

    void register() {
        StubServer.route("POST", "timing/learning-group/recommend-group", request -> {
            int type = number(request, "type");
            int page = number(request, "page");
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                if (group.type == type) {
                    list.add(detail(group, 0));
                }
            }
            List<Object> pageList = list.subList(Math.min(page * 10, list.size()), Math.min(page * 10 + 10, list.size()));
            Map<String, Object> answer = Response.ok();
            answer.put("groupList", pageList);
            answer.put("isEnd", page * 10 + 10 >= list.size());
            return Response.json(answer);
        });
        StubServer.route("POST", "app-group/my-group", request -> signed(request, user -> {
            // With a type: the groups of that type the user built; without: every group the user is in.
            String type = request.params.get("type");
            int tail = number(request, "tail_id");
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                boolean mine = type == null ? group.members.contains(user.id)
                        : group.type == Integer.parseInt(type) && group.builderId == user.id;
                if (mine && group.id > tail) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("groupInfo", info(group, user.id));
                    data.put("memberCount", group.members.size());
                    putTypeData(data, group, user.id);
                    list.add(data);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("is_end", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/learning-group/money-barrage", request -> {
            // Winners of the contract groups that have ended share their pool; the groups still
            // open show their pool. Amounts in yuan.
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                long pool = (long) group.amount * group.members.size();
                if (group.type != 3 || pool == 0) {
                    continue;
                }
                if (group.endTime >= System.currentTimeMillis()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", "group");
                    row.put("amount", yuan(pool));
                    row.put("groupName", group.name);
                    row.put("groupAvatar", group.avatar);
                    list.add(row);
                    continue;
                }
                List<Integer> winners = winners(group);
                for (int winner : winners) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", "user");
                    row.put("amount", yuan(pool / winners.size()));
                    row.put("userName", userInfo(winner).get("nickname"));
                    row.put("userAvatar", userInfo(winner).get("avatar"));
                    list.add(row);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("resultList", list);
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/learning-group/money-challenge-count", request -> {
            int challenges = 0;
            int succeeded = 0;
            for (Group group : groups.values()) {
                if (group.type == 3) {
                    challenges++;
                    succeeded += group.endTime < System.currentTimeMillis() ? 1 : 0;
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("challengeCount", challenges);
            answer.put("successCount", succeeded);
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/learning-group/group-create-auth", request -> signed(request, user -> {
            Map<String, Object> answer = Response.ok();
            answer.put("ownFollower", StubServer.profile.fans(user.id).size());
            answer.put("groupMaxNumber", 500);
            answer.put("group", Arrays.asList(require(2, 10), require(3, 5)));
            return Response.json(answer);
        }));
        StubServer.route("POST", "soa/api-group/appLearningGroup/createGroup", request -> signed(request, user -> create(request, user)));
        StubServer.route("POST", "timing/learning-group/member-learning-dynamic", request -> member(request, (user, group) -> {
            // Members seated in a study room of the live area are studying; only they are sent. One page.
            List<Object> studying = learningRows(number(request, "tailID") > 0 ? Collections.<Integer>emptyList() : group.members);
            Map<String, Object> answer = Response.ok();
            answer.put("studyNum", studying.size());
            answer.put("memberList", studying);
            answer.put("isEnd", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/learning-group/group-user-learning-feed", request -> member(request, (user, group) ->
                StubServer.diary.feedPage(request, "feedList", StubServer.diary.newest(d -> group.members.contains(d.authorId)))));
        StubServer.route("POST", "timing/learning-group/group-user-learning-story", request -> member(request, (user, group) -> {
            // The members who posted video diaries, each with those videos, newest first. One page.
            List<Object> list = new ArrayList<>();
            for (int member : number(request, "tailID") > 0 ? Collections.<Integer>emptyList() : group.members) {
                List<Object> stories = new ArrayList<>();
                for (DiaryArea.Diary diary : StubServer.diary.newest(d -> d.authorId == member && d.video != null)) {
                    Map<String, Object> story = new LinkedHashMap<>();
                    story.put("id", diary.id);
                    story.put("authorID", member);
                    story.put("postTime", diary.postTime);
                    story.put("text", diary.content);
                    story.put("video", diary.video);
                    stories.add(story);
                }
                if (!stories.isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userInfo", userInfo(member));
                    row.put("storyList", stories);
                    list.add(row);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("userList", list);
            answer.put("isEnd", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/learning-group/group-index-data", request -> signed(request, user ->
                withGroup(request, group -> {
                    // "view" is a member's own page; "join" the page of one who is not in the group.
                    if ("view".equals(request.params.get("type")) && !group.members.contains(user.id)) {
                        return Response.refused(302, "你已不在该群中");
                    }
                    Map<String, Object> answer = detail(group, user.id);
                    answer.putAll(Response.ok());
                    return Response.json(answer);
                })));
        StubServer.route("POST", "timing/learning-group/group-info", request -> signed(request, user ->
                withGroup(request, group -> {
                    Map<String, Object> answer = Response.ok();
                    answer.put("groupInfo", info(group, user.id));
                    answer.put("memberList", memberList(group));
                    answer.put("memberCount", group.members.size());
                    answer.put("announcement", announcement(group));
                    answer.put("memoName", group.memoNames.getOrDefault(user.id, ""));
                    answer.put("isBuilder", group.builderId == user.id);
                    answer.put("isKeepQuiet", group.quiet.contains(user.id));
                    answer.put("isOpenVerify", group.openVerify);
                    return Response.json(answer);
                })));
        StubServer.route("POST", "old-timing/learning-group/member-list", request -> signed(request, user ->
                withGroup(request, group -> {
                    // The builder comes apart (builderInfo); the list holds the others after tailID.
                    int tail = number(request, "tailID");
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> member : memberList(group)) {
                        if (!(Boolean) member.get("isBuilder") && (Integer) member.get("id") > tail) {
                            list.add(member);
                        }
                    }
                    Map<String, Object> answer = Response.ok();
                    answer.put("builderInfo", userInfo(group.builderId));
                    answer.put("isBuilder", group.builderId == user.id);
                    answer.put("returnMemberList", list);
                    answer.put("isEnd", true);
                    return Response.json(answer);
                })));
        StubServer.route("POST", "old-timing/learning-group/modify-name", request -> builder(request, (user, group) -> {
            group.name = request.params.get("name");
            Map<String, Object> answer = Response.ok();
            answer.put("newName", group.name);
            return Response.json(answer);
        }));
        StubServer.route("POST", "old-timing/learning-group/modify-desc", request -> builder(request, (user, group) -> {
            group.desc = request.params.get("groupDesc");
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "timing/group-info/modify-announcement", request -> builder(request, (user, group) -> {
            setAnnouncement(group, request.params.get("announcement"));
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "old-timing/learning-group/modify-join-mode", request -> builder(request, (user, group) -> {
            group.openVerify = number(request, "joinMode") == 1;
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "old-timing/learning-group/set-cover", request -> builder(request, (user, group) -> {
            group.avatar = StubServer.oss.fileUrl(String.valueOf(number(request, "imageID")));
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("url", group.avatar);
            Map<String, Object> answer = Response.ok();
            answer.put("cover", cover);
            return Response.json(answer);
        }));
        StubServer.route("POST", "old-timing/learning-group/disband", request -> builder(request, (user, group) -> {
            groups.remove(group.id);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "old-timing/learning-group/modify-memo-name", request -> member(request, (user, group) -> {
            group.memoNames.put(user.id, request.params.get("memoName"));
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "old-timing/learning-group/keep-quiet", request -> member(request, (user, group) -> {
            if (number(request, "keepQuiet") == 1) {
                group.quiet.add(user.id);
            } else {
                group.quiet.remove(user.id);
            }
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "old-timing/learning-group/quit", request -> member(request, (user, group) -> {
            if (group.builderId == user.id) {
                return Response.refused(1, "群主不能退出群");
            }
            group.members.remove(Integer.valueOf(user.id));
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "old-timing/learning-group/remove", request -> builder(request, (user, group) -> {
            int target = number(request, "targetID");
            if (target == group.builderId || !group.members.remove(Integer.valueOf(target))) {
                return Response.refused(1, "该用户不在群中");
            }
            group.memoNames.remove(target);
            group.quiet.remove(target);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "old-timing/learning-group/rank-list", request -> member(request, (user, group) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("rankList", number(request, "tailID") == 0 ? rank(group) : Collections.emptyList());
            answer.put("end", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "old-timing/learning-group/challenge-list", request -> member(request, (user, group) -> {
            // The user's own records, newest first, after the record the page ends on.
            long tail = number(request, "tailID");
            Challenge chance = bkChance(group, user.id);
            List<Object> list = new ArrayList<>();
            for (Challenge challenge : group.challenges) {
                if (challenge.userId == user.id && (tail == 0 || challenge.id < tail)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", challenge.id);
                    row.put("status", challenge.done == challenge.tasks ? "success" : challenge.madeUp ? "bksuccess" : "fail");
                    row.put("timeLen", new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(challenge.day)));
                    row.put("successTaskCount", challenge.done);
                    row.put("taskCount", challenge.tasks);
                    row.put("bk", challenge == chance);
                    list.add(0, row);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("challengeList", list);
            answer.put("isEnd", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "old-timing/bk/create", request -> signed(request, user -> {
            // type 1: a missed day of a contract group (relateID) is made up.
            Group group = groups.get(number(request, "relateID"));
            Challenge chance = group == null ? null : bkChance(group, user.id);
            if (chance == null || chance.day != Long.parseLong(request.params.get("dateTime"))) {
                return Response.refused(304, "没有可补卡的日期");
            }
            chance.madeUp = true;
            Map<String, Object> answer = Response.ok();
            answer.put("title", group.name);
            answer.put("desc", group.desc);
            answer.put("imageUrl", StubServer.oss.placeholder("share/bk-" + chance.id + ".png"));
            answer.put("webUrl", OssArea.objectUrl("share/group-" + group.id + ".html"));
            return Response.json(answer);
        }));
        StubServer.route("POST", "old-timing/learning-group/share-data", request -> signed(request, user ->
                withGroup(request, group -> {
                    // The share cards the server draws for the group.
                    Map<String, Object> answer = Response.ok();
                    answer.put("shareImage", StubServer.oss.placeholder("share/group-" + group.id + ".png"));
                    answer.put("weixinShareImage", StubServer.oss.placeholder("share/group-" + group.id + "-weixin.png"));
                    return Response.json(answer);
                })));
        StubServer.route("POST", "old-timing/learning-group/success-share-data", request -> member(request, (user, group) -> {
            // The posters the server draws for a winner of a contract group that has ended.
            if (group.type != 3 || group.endTime >= System.currentTimeMillis() || !winners(group).contains(user.id)) {
                return Response.refused(1, "挑战成功后才能炫耀");
            }
            Map<String, Object> answer = Response.ok();
            answer.put("inShareImage", StubServer.oss.placeholder("share/group-" + group.id + "-success-" + user.id + ".png"));
            answer.put("outShareImage", StubServer.oss.placeholder("share/group-" + group.id + "-success-" + user.id + "-weixin.png"));
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/learning-group/no-join-group-avg-info", request -> signed(request, user ->
                withGroup(request, group -> {
                    // Averages of the members' study records, which this stand-in does not keep.
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("avgLearningTime", 0);
                    data.put("avgFeedNum", "0");
                    Map<String, Object> answer = Response.ok();
                    answer.put("groupData", data);
                    return Response.json(answer);
                })));
        StubServer.route("POST", "soa/api-group/appLearningGroup/modifyAnnouncement", request -> signed(request, user -> {
            List<Group> built = builtGroups(request, user);
            if (built == null) {
                return Response.refused(1, "只能给自己创建的群发公告");
            }
            for (Group group : built) {
                setAnnouncement(group, request.params.get("announcement"));
            }
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "soa/api-group/appLearningGroup/groupUploadFile", request -> signed(request, user -> {
            List<Group> built = builtGroups(request, user);
            if (built == null) {
                return Response.refused(1, "只能给自己创建的群上传文件");
            }
            for (Group group : built) {
                copyToGroup(group, user.id, request.params.get("fileIDList"));
            }
            return Response.json(Response.ok());
        }));
        registerGroupFiles();
        registerNetDisk();
    }

    private void registerGroupFiles() {
        StubServer.route("POST", "timing/learning-group/group-file", request -> member(request, (user, group) ->
                filePage(group.id, number(request, "fileID"), number(request, "tailID"))));
        StubServer.route("POST", "timing/learning-group/group-dir-list", request -> member(request, (user, group) ->
                files(groupFiles, group.id, number(request, "dirID"), true)));
        StubServer.route("POST", "timing/learning-group/group-latest-file", request -> member(request, (user, group) -> {
            List<Object> list = new ArrayList<>();
            for (StoredFile file : groupFiles.values()) {
                if (file.ownerId == group.id && !"folder".equals(file.type)) {
                    list.add(0, fileBO(file, groupFiles));
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("fileList", list.subList(0, Math.min(3, list.size())));
            answer.put("isEnd", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/learning-group/group-mkdir", request -> builder(request, (user, group) ->
                mkdir(groupFiles, group.id, 0, request.params.get("name"))));
        StubServer.route("POST", "timing/learning-group/group-delete-file", request -> builder(request, (user, group) -> {
            for (StoredFile file : listed(groupFiles, group.id, request.params.get("fileIDList"))) {
                delete(groupFiles, file);
            }
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "timing/learning-group/group-move-file", request -> builder(request, (user, group) ->
                move(groupFiles, group.id, request.params.get("fileIDList"), number(request, "dirID"))));
        StubServer.route("POST", "timing/learning-group/group-upload-file", request -> builder(request, (user, group) -> {
            copyToGroup(group, user.id, request.params.get("fileIDList"));
            return Response.json(Response.ok());
        }));
    }

    private void registerNetDisk() {
        StubServer.route("POST", "app-pan/list", request -> signed(request, user -> {
            try {
                listGate.await();
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            return files(panFiles, user.id, number(request, "parentFolderID"), number(request, "folderOnly") == 1);
        }));
        StubServer.route("POST", "app-pan/folder-list", request -> signed(request, user ->
                files(panFiles, user.id, number(request, "parentFolderID"), true)));
        StubServer.route("POST", "app-pan/specify-file-list", request -> signed(request, user -> {
            // The files of one kind (2 image, 3 audio, 4 video) in a folder, with its folders to browse into.
            String kind = number(request, "type") == 2 ? "image" : number(request, "type") == 3 ? "audio" : "video";
            List<Object> list = new ArrayList<>();
            for (StoredFile file : panFiles.values()) {
                if (file.ownerId == user.id && file.parentId == number(request, "folderID")
                        && ("folder".equals(file.type) || kind.equals(file.type))) {
                    list.add(fileBO(file, panFiles));
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("fileList", list);
            answer.put("isEnd", true);
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-pan/new-folder", request -> signed(request, user ->
                mkdir(panFiles, user.id, number(request, "parentFolderID"), request.params.get("folderName"))));
        StubServer.route("POST", "app-pan/delete-file", request -> signed(request, user -> {
            for (StoredFile file : listed(panFiles, user.id, request.params.get("fileIDList"))) {
                delete(panFiles, file);
            }
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-pan/move-to-folder", request -> signed(request, user ->
                move(panFiles, user.id, request.params.get("fileIDList"), number(request, "toFolderID"))));
        StubServer.route("POST", "app-pan/check-file", request -> signed(request, user -> {
            boolean any = false;
            for (StoredFile file : panFiles.values()) {
                any |= file.ownerId == user.id && !"folder".equals(file.type);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("exist", any);
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-pan/scan", request -> signed(request, user -> {
            String code = request.params.get("code");
            if (code == null || !panLoginCodes.contains(code)) {
                return Response.refused(1, "二维码已失效，请刷新网页后重新扫描");
            }
            panScans.put(code, user.id);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-pan/scan-login", request -> signed(request, user -> {
            String code = request.params.get("code");
            if (code == null || !Integer.valueOf(user.id).equals(panScans.get(code))) {
                return Response.refused(1, "二维码已失效，请刷新网页后重新扫描");
            }
            panLoginCodes.remove(code);
            panLogins.put(code, user.id);
            return Response.json(Response.ok());
        }));
    }

    /** Makes a group built by a user, with its IM team. */
    public Group putGroup(int type, UserApiArea.User builder, String name) {
        Group group = new Group(nextGroupId.getAndIncrement(), type, builder.id, name);
        groups.put(group.id, group);
        NimHub.createTeam(group.teamId, name, builder.imAccount, Collections.emptyList());
        return group;
    }

    /** Adds a user to a group, as joining does, and to the group's IM team. */
    public void addMember(Group group, UserApiArea.User user) {
        if (!group.members.contains(user.id)) {
            group.members.add(user.id);
        }
        NimHub.addTeamMember(group.teamId, user.imAccount);
    }

    /** Puts a file (or a folder, type "folder") into a user's net disk, as the web uploader does. */
    public StoredFile putFile(int ownerId, int parentId, String name, String type) {
        StoredFile file = new StoredFile(nextFileId.getAndIncrement(), ownerId, parentId, name, type,
                "folder".equals(type) ? 0 : 1.5, "folder".equals(type) ? "" : OssArea.objectUrl("pan/" + name));
        panFiles.put(file.id, file);
        return file;
    }

    /** Puts a file (or a folder, type "folder") into a group's files, as sharing from a net disk does. */
    public StoredFile putGroupFile(Group group, int parentId, String name, String type) {
        StoredFile file = new StoredFile(nextFileId.getAndIncrement(), group.id, parentId, name, type,
                "folder".equals(type) ? 0 : 1.5, "folder".equals(type) ? "" : OssArea.objectUrl("pan/" + name));
        groupFiles.put(file.id, file);
        return file;
    }

    private Response create(Request request, UserApiArea.User user) {
        int type = number(request, "type");
        String name = request.params.get("name");
        if (type < 1 || type > 3 || name == null || name.trim().isEmpty()) {
            return Response.refused(1, "请填写群名称");
        }
        Group group = putGroup(type, user, name.trim());
        group.desc = request.params.getOrDefault("groupDesc", "");
        group.avatar = StubServer.oss.fileUrl(String.valueOf(number(request, "avatarID")));
        group.openVerify = number(request, "joinMode") == 1;
        if (type != 1) {
            group.earlyStart = number(request, "earlyStartTime");
            group.earlyEnd = number(request, "earlyEndTime");
            group.lateStart = number(request, "lateStartTime");
            group.lateEnd = number(request, "lateEndTime");
            group.leastDuration = Long.parseLong(request.params.getOrDefault("leastLearningDuration", "0"));
        }
        if (type == 3) {
            group.amount = number(request, "amount");
            group.startTime = Long.parseLong(request.params.getOrDefault("startTime", "0"));
            group.endTime = Long.parseLong(request.params.getOrDefault("endTime", "0"));
        }
        Map<String, Object> answer = Response.ok();
        answer.put("group", info(group, user.id));
        return Response.json(answer);
    }

    /** GroupInfoBO, which also serves as GroupInfo. */
    private Map<String, Object> info(Group group, int viewer) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", group.id);
        info.put("groupID", group.id);
        info.put("teamID", group.teamId);
        info.put("type", group.type);
        info.put("groupType", group.type);
        info.put("name", group.name);
        info.put("groupDesc", group.desc);
        info.put("avatarFile", group.avatar);
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("url", group.avatar);
        info.put("cover", cover);
        info.put("memberCount", group.members.size());
        info.put("memberList", memberList(group));
        info.put("builderInfo", userInfo(group.builderId));
        info.put("isBuilder", group.builderId == viewer);
        info.put("isOpenVerify", group.openVerify);
        info.put("announcement", announcement(group));
        if (group.type != 1) {
            info.put("newGoal", goal(group));
            info.put("rule", rule(group));
        }
        return info;
    }

    /** GroupDetailInfoBean without the answer fields (also the GroupDataBO of a search result). */
    Map<String, Object> detail(Group group, int viewer) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("groupInfo", info(group, viewer));
        putTypeData(detail, group, viewer);
        Map<String, Object> normal = new LinkedHashMap<>();
        normal.put("memberList", memberList(group));
        // The stand-in keeps no star ranking: an empty list hides the section.
        normal.put("starList", new ArrayList<>());
        detail.put("normalGroupInfo", normal);
        return detail;
    }

    private void putTypeData(Map<String, Object> data, Group group, int viewer) {
        if (group.type == 2) {
            Map<String, Object> clock = new LinkedHashMap<>();
            clock.put("goal", goal(group));
            clock.put("newGoal", goal(group));
            // The stand-in eliminates no one from a clock-in group.
            clock.put("eliminateNum", "0");
            clock.put("eliminateRate", "0");
            clock.put("lastDays", group.clockDays.getOrDefault(viewer, 0));
            clock.put("rankList", rank(group));
            data.put("clockInGroup", clock);
        } else if (group.type == 3) {
            Map<String, Object> contract = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            contract.put("goal", goal(group));
            contract.put("newGoal", goal(group));
            contract.put("contractMoney", group.amount);
            contract.put("totalAmount", group.amount * group.members.size());
            contract.put("joinMemberCount", group.members.size());
            contract.put("starTime", group.startTime);
            contract.put("endTime", group.endTime);
            contract.put("startDate", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(group.startTime)));
            contract.put("endDate", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(group.endTime)));
            // "H:MM:SS" to the start while it waits, to the end while it runs.
            long seconds = Math.max(0, (now < group.startTime ? group.startTime : group.endTime) - now) / 1000;
            contract.put("remainderTime", String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            // While it runs a member with a missed day not made up is out, one who made a day up is
            // revived; after the end the winners remain and share the pool; each member's own status
            // is success or fail.
            Set<Integer> out = new java.util.HashSet<>();
            Set<Integer> revived = new java.util.HashSet<>();
            for (Challenge challenge : group.challenges) {
                if (challenge.done < challenge.tasks && group.members.contains(challenge.userId)) {
                    (challenge.madeUp ? revived : out).add(challenge.userId);
                }
            }
            revived.removeAll(out);
            List<Integer> winners = winners(group);
            boolean ended = now > group.endTime;
            int remain = ended ? winners.size() : group.members.size() - out.size();
            contract.put("remainMemberCount", remain);
            contract.put("leftMemberCount", group.members.size() - remain);
            contract.put("reliveMemberCount", revived.size());
            contract.put("isAllFail", ended && winners.isEmpty());
            contract.put("groupStatus", now < group.startTime ? "wait" : ended ? "end" : "ongoing");
            contract.put("status", !ended ? contract.get("groupStatus") : winners.contains(viewer) ? "success" : "fail");
            Challenge chance = bkChance(group, viewer);
            contract.put("showBk", chance != null);
            contract.put("hasBkChance", chance != null);
            contract.put("bkTime", chance == null ? 0 : chance.day);
            data.put("contractGroup", contract);
        }
    }

    /** The user's missed day that may still be made up (the latest one), or null. */
    private static Challenge bkChance(Group group, int userId) {
        Challenge chance = null;
        for (Challenge challenge : group.challenges) {
            if (challenge.userId == userId && challenge.done < challenge.tasks) {
                chance = challenge.madeUp ? null : challenge;
            }
        }
        return chance;
    }

    /** Members of a contract group who kept every day of its challenge (records met or made up). */
    private static List<Integer> winners(Group group) {
        List<Integer> winners = new ArrayList<>();
        for (int member : group.members) {
            boolean kept = false;
            for (Challenge challenge : group.challenges) {
                if (challenge.userId == member) {
                    kept = challenge.done >= challenge.tasks || challenge.madeUp;
                    if (!kept) {
                        break;
                    }
                }
            }
            if (kept) {
                winners.add(member);
            }
        }
        return winners;
    }

    /** An amount in cents as yuan, without trailing zeros: 5000 gives "50", 1250 gives "12.5". */
    private static String yuan(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    /** RankListBO of every member, most days in a row first. */
    private List<Object> rank(Group group) {
        List<Integer> ranked = new ArrayList<>(group.members);
        ranked.sort((a, b) -> group.clockDays.getOrDefault(b, 0) - group.clockDays.getOrDefault(a, 0));
        List<Object> list = new ArrayList<>();
        for (int member : ranked) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", member);
            row.put("rank", list.size() + 1);
            row.put("lastDays", group.clockDays.getOrDefault(member, 0));
            row.put("userInfo", userInfo(member));
            row.put("type", false);
            list.add(row);
        }
        return list;
    }

    private static Map<String, Object> goal(Group group) {
        Map<String, Object> goal = new LinkedHashMap<>();
        if (group.earlyEnd > group.earlyStart) {
            goal.put("earlyClockInTime", desc(String.format("%02d:00-%02d:00", group.earlyStart, group.earlyEnd)));
        }
        if (group.lateEnd > group.lateStart) {
            goal.put("lateClockInTime", desc(String.format("%02d:00-%02d:00", group.lateStart % 24, group.lateEnd % 24)));
        }
        if (group.leastDuration > 0) {
            goal.put("leastLearningDuration", desc(String.valueOf(group.leastDuration)));
        }
        return goal;
    }

    /** RuleBO: all three goals, each without a desc where the group sets none. */
    private static Map<String, Object> rule(Group group) {
        Map<String, Object> rule = goal(group);
        rule.putIfAbsent("earlyClockInTime", new LinkedHashMap<>());
        rule.putIfAbsent("lateClockInTime", new LinkedHashMap<>());
        rule.putIfAbsent("leastLearningDuration", new LinkedHashMap<>());
        return rule;
    }

    private static Map<String, Object> desc(String text) {
        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("desc", text);
        return desc;
    }

    private Map<String, Object> announcement(Group group) {
        if (group.announcement.isEmpty()) {
            return null;
        }
        Map<String, Object> announcement = new LinkedHashMap<>();
        announcement.put("content", group.announcement);
        announcement.put("postTime", group.announcementTime);
        announcement.put("authorID", group.builderId);
        announcement.put("authorInfo", userInfo(group.builderId));
        return announcement;
    }

    private static void setAnnouncement(Group group, String text) {
        group.announcement = text == null ? "" : text;
        group.announcementTime = System.currentTimeMillis();
    }

    /** MemberListBO rows (userInfo with statusInfo, learningState) of the members who study now: those seated in a study room of the live area. */
    static List<Object> learningRows(List<Integer> members) {
        List<Object> studying = new ArrayList<>();
        for (int member : members) {
            LiveArea.StudyRoom room = studyRoomOf(member);
            if (room == null) {
                continue;
            }
            Map<String, Object> learning = new LinkedHashMap<>();
            learning.put("type", "4");
            learning.put("roomID", room.id);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("type", 2);
            status.put("learningData", learning);
            Map<String, Object> info = userInfo(member);
            info.put("statusInfo", status);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userInfo", info);
            row.put("learningState", status);
            studying.add(row);
        }
        return studying;
    }

    /** The study room of the live area where the user sits now, or null. */
    private static LiveArea.StudyRoom studyRoomOf(int userId) {
        for (LiveArea.StudyRoom room : StubServer.live.studyRooms.values()) {
            for (UserApiArea.User seated : room.seats.values()) {
                if (seated.id == userId) {
                    return room;
                }
            }
        }
        return null;
    }

    /** ReturnMemberListBO of every member, the builder first. */
    private List<Map<String, Object>> memberList(Group group) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int member : group.members) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", member);
            row.put("isBuilder", member == group.builderId);
            row.put("userInfo", userInfo(member));
            list.add(row);
        }
        return list;
    }

    private static Map<String, Object> userInfo(int userId) {
        UserApiArea.User user = StubServer.userApi.users.get(userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", userId);
        info.put("nickname", user == null ? "" : user.nickname);
        info.put("avatar", user == null ? "" : user.avatar);
        info.put("categoryName", user == null ? "" : user.categoryNames);
        return user == null ? info : ProfileArea.userFields(info, user);
    }

    private static Map<String, Object> require(int type, int followers) {
        Map<String, Object> require = new LinkedHashMap<>();
        require.put("type", type);
        require.put("followerRequire", followers);
        require.put("dailyMaxLearnTime", 10);
        return require;
    }

    /** The groups named by groupIDs, or null when one of them is not built by the user. */
    private List<Group> builtGroups(Request request, UserApiArea.User user) {
        List<Group> built = new ArrayList<>();
        for (String id : request.params.getOrDefault("groupIDs", "").split(",")) {
            Group group = id.isEmpty() ? null : groups.get(Integer.parseInt(id.trim()));
            if (group == null || group.builderId != user.id) {
                return null;
            }
            built.add(group);
        }
        return built;
    }

    private void copyToGroup(Group group, int userId, String fileIds) {
        for (StoredFile file : listed(panFiles, userId, fileIds)) {
            StoredFile copy = new StoredFile(nextFileId.getAndIncrement(), group.id, 0, file.name, file.type, file.size, file.url);
            groupFiles.put(copy.id, copy);
        }
    }

    /** FileListBean of one folder (0: the top), folders first; all in one page. */
    private Response files(Map<Integer, StoredFile> store, int ownerId, int parentId, boolean foldersOnly) throws java.io.IOException {
        List<Object> folders = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        for (StoredFile file : store.values()) {
            if (file.ownerId == ownerId && file.parentId == parentId) {
                boolean folder = "folder".equals(file.type);
                if (folder || !foldersOnly) {
                    (folder ? folders : others).add(fileBO(file, store));
                }
            }
        }
        folders.addAll(others);
        Map<String, Object> answer = Response.ok();
        answer.put("fileList", folders);
        answer.put("isEnd", true);
        return Response.json(answer);
    }

    /** FileListBean of one page (10 rows) of a group folder, folders first, after the row tailID names (0: from the top). */
    private Response filePage(int groupId, int parentId, int tailId) throws java.io.IOException {
        List<StoredFile> rows = new ArrayList<>();
        List<StoredFile> others = new ArrayList<>();
        for (StoredFile file : groupFiles.values()) {
            if (file.ownerId == groupId && file.parentId == parentId) {
                ("folder".equals(file.type) ? rows : others).add(file);
            }
        }
        rows.addAll(others);
        int from = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).id == tailId) {
                from = i + 1;
            }
        }
        List<Object> page = new ArrayList<>();
        for (StoredFile file : rows.subList(from, Math.min(from + 10, rows.size()))) {
            page.add(fileBO(file, groupFiles));
        }
        StoredFile tail = page.isEmpty() ? null : rows.get(from + page.size() - 1);
        Map<String, Object> answer = Response.ok();
        answer.put("fileList", page);
        answer.put("tailID", tail == null ? tailId : tail.id);
        answer.put("tailIDType", tail == null || "folder".equals(tail.type) ? "folder" : "file");
        answer.put("isEnd", from + page.size() >= rows.size());
        return Response.json(answer);
    }

    private static Map<String, Object> fileBO(StoredFile file, Map<Integer, StoredFile> store) throws java.io.IOException {
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("id", file.id);
        bo.put("name", file.name);
        bo.put("type", file.type);
        bo.put("size", file.size);
        bo.put("fileUrl", file.url);
        if ("image".equals(file.type)) {
            // ImageBO: the picture, its size read from the object stored at its url (0 when none is).
            bo.put("image", DiaryArea.measured(file.url));
        } else if ("video".equals(file.type)) {
            bo.put("coverUrl", file.url + "?x-oss-process=video/snapshot,t_0,f_jpg");
            bo.put("originalUrl", file.url);
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("url", bo.get("coverUrl"));
            bo.put("image", cover);
        }
        bo.put("postTime", file.postTime);
        int count = 0;
        for (StoredFile child : store.values()) {
            count += child.ownerId == file.ownerId && child.parentId == file.id ? 1 : 0;
        }
        bo.put("fileNum", count);
        return bo;
    }

    private Response mkdir(Map<Integer, StoredFile> store, int ownerId, int parentId, String name) throws java.io.IOException {
        if (name == null || name.trim().isEmpty()) {
            return Response.refused(1, "请输入文件夹名称");
        }
        StoredFile folder = new StoredFile(nextFileId.getAndIncrement(), ownerId, parentId, name.trim(), "folder", 0, "");
        store.put(folder.id, folder);
        Map<String, Object> answer = Response.ok();
        answer.put("dirInfo", fileBO(folder, store));
        return Response.json(answer);
    }

    private static void delete(Map<Integer, StoredFile> store, StoredFile file) {
        store.remove(file.id);
        for (StoredFile child : new ArrayList<>(store.values())) {
            if (child.ownerId == file.ownerId && child.parentId == file.id) {
                delete(store, child);
            }
        }
    }

    private static Response move(Map<Integer, StoredFile> store, int ownerId, String fileIds, int folderId) {
        StoredFile folder = store.get(folderId);
        if (folderId != 0 && (folder == null || folder.ownerId != ownerId || !"folder".equals(folder.type))) {
            return Response.refused(1, "目标文件夹不存在");
        }
        for (StoredFile file : listed(store, ownerId, fileIds)) {
            if (file.id != folderId) {
                file.parentId = folderId;
            }
        }
        return Response.json(Response.ok());
    }

    /** The owner's files named in a comma-separated id list. */
    private static List<StoredFile> listed(Map<Integer, StoredFile> store, int ownerId, String fileIds) {
        List<StoredFile> list = new ArrayList<>();
        for (String id : (fileIds == null ? "" : fileIds).split(",")) {
            StoredFile file = id.trim().isEmpty() ? null : store.get(Integer.parseInt(id.trim()));
            if (file != null && file.ownerId == ownerId) {
                list.add(file);
            }
        }
        return list;
    }

    private interface UserRoute {
        Response handle(UserApiArea.User user) throws java.io.IOException;
    }

    private interface GroupRoute {
        Response handle(Group group) throws java.io.IOException;
    }

    private interface MemberRoute {
        Response handle(UserApiArea.User user, Group group) throws java.io.IOException;
    }

    private static Response signed(Request request, UserRoute route) throws java.io.IOException {
        UserApiArea.User user = StubServer.userApi.signedIn(request);
        return user == null ? UserApiArea.notSignedIn() : route.handle(user);
    }

    private Response withGroup(Request request, GroupRoute route) throws java.io.IOException {
        Group group = groups.get(number(request, "groupID"));
        return group == null ? Response.refused(301, "该群已解散") : route.handle(group);
    }

    private Response member(Request request, MemberRoute route) throws java.io.IOException {
        return signed(request, user -> withGroup(request, group -> group.members.contains(user.id)
                ? route.handle(user, group) : Response.refused(302, "你已不在该群中")));
    }

    private Response builder(Request request, MemberRoute route) throws java.io.IOException {
        return signed(request, user -> withGroup(request, group -> group.builderId == user.id
                ? route.handle(user, group) : Response.refused(303, "只有群主可以这样做")));
    }

    private static int number(Request request, String name) {
        String value = request.params.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
