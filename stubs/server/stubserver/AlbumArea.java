// Part of the backend stand-in (test-only): albums and courses (AlbumService) and the vlog music library (MusicApi).
// Albums are kept with their courses, buyers and announcements; an album or course the app sends
// waits for audit (a test passes or fails it by setting its state). Owners see and change their own
// albums; readers get an album's passed courses, whose media stays withheld until they have bought it.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class AlbumArea {
    private static final int PAGE_SIZE = 10;
    private static final long WEEK_MS = 7L * 24 * 3600 * 1000;
    /** Notice type of an owner's announcement: a type other than 5 and 22 opens its album. */
    private static final int ANNOUNCEMENT = 1;

    public static final class Album {
        public final int id;
        public final UserApiArea.User owner;
        public volatile String title;
        public volatile String content;
        /** 1 image-text, 2 audio, 3 video. */
        public volatile int type;
        public volatile int coverId;
        public volatile int albumTotal;
        public volatile int updateFrequency;
        /** In cents (1/100 T币). */
        public volatile int price;
        /** 0 in audit, 1 passed, 2 failed (auditFail tells why). */
        public volatile int auditState;
        public volatile String auditFail = "";
        /** 0 in audit, 1 running, 2 finished, 3 taken down. */
        public volatile int serialState;
        public final long createTime = System.currentTimeMillis();
        /** Oldest first. */
        public final List<Course> courses = new CopyOnWriteArrayList<>();
        public final Set<Integer> buyers = ConcurrentHashMap.newKeySet();
        public final List<String> announcements = new CopyOnWriteArrayList<>();

        Album(int id, UserApiArea.User owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    public static final class Course {
        public final int id;
        public final Album album;
        public volatile int type;
        /** 0 in audit, 1 passed, 2 failed. */
        public volatile int state;
        public volatile String title;
        /** Image-text: the article's HTML. */
        public volatile String content;
        /** The uploaded audio or video (OssArea file id) and the cover. */
        public volatile int fileId;
        public volatile int coverId;
        /** Seconds. */
        public volatile long durationTime;
        public final long createTime = System.currentTimeMillis();
        public final Set<Integer> readers = ConcurrentHashMap.newKeySet();

        Course(int id, Album album) {
            this.id = id;
            this.album = album;
        }
    }

    /** A to-do notice of the album channel, to one user. */
    public static final class Notice {
        public final int userId;
        public final int type;
        public final int albumId;
        public final String title;
        public final String content;
        public final String createTime;

        public Notice(int userId, int type, int albumId, String title, String content, String createTime) {
            this.userId = userId;
            this.type = type;
            this.albumId = albumId;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }
    }

    public final Map<Integer, Album> albums = new ConcurrentHashMap<>();
    public final List<Notice> notices = new CopyOnWriteArrayList<>();
    /** The music library: entries shaped like MusicNetData.MusicType (id, name, list of {name, url}). */
    public final List<Map<String, Object>> musicTypes = new CopyOnWriteArrayList<>();
    /** Above LiveArea's, which counts from 1: the pay-content picker tells an album from a paid-live series by id alone. */
    private final AtomicInteger nextId = new AtomicInteger(1_000_000);

    void register() {
        StubServer.route("POST", "app-album/index", this::index);
        StubServer.route("POST", "app-album/update-list", request -> signed(request, user -> {
            Map<String, Object> answer = Response.ok();
            answer.put("list", toUpdate(user));
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-album/me-album", request -> signed(request, user -> {
            List<Album> mine = new ArrayList<>();
            int audit = 0;
            int auditFail = 0;
            for (Album album : ownedBy(user)) {
                if (album.auditState == 1) {
                    mine.add(album);
                } else if (album.auditState == 0) {
                    audit++;
                } else {
                    auditFail++;
                }
            }
            Map<String, Object> answer = page(mine, request);
            answer.put("audit", audit);
            answer.put("audit_fail", auditFail);
            answer.put("count", mine.size());
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-album/audit-list", request -> signed(request, user -> {
            List<Album> waiting = new ArrayList<>();
            for (Album album : ownedBy(user)) {
                if (album.auditState != 1) {
                    waiting.add(album);
                }
            }
            return Response.json(page(waiting, request));
        }));
        StubServer.route("POST", "app-album/album-detail", this::ownerDetail);
        StubServer.route("POST", "app-album/create-album", this::createAlbum);
        StubServer.route("POST", "app-album/delete-album", request -> owned(request, "album_id", (user, album) -> {
            albums.remove(album.id);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-album/delete-course", request -> signed(request, user -> {
            Course course = course(request.params.get("course_id"));
            if (course == null || course.album.owner != user) {
                return Response.refused(404, "课程不存在");
            }
            course.album.courses.remove(course);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-album/push-notice", request -> owned(request, "album_id", (user, album) -> {
            String content = request.params.get("content");
            if (content == null || content.trim().isEmpty()) {
                return Response.refused(1001, "请输入公告内容");
            }
            album.announcements.add(content);
            // Each buyer gets it among the album page's notices and on the album channel of 待办.
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
            for (int buyer : album.buyers) {
                notices.add(new Notice(buyer, ANNOUNCEMENT, album.id, album.title, content, now));
                StubServer.notice.addNotice(buyer, NoticeArea.ALBUM, content, new LinkedHashMap<>());
            }
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-album/add-album", request -> owned(request, "album_id", (user, album) -> addCourse(request, album)));
        StubServer.route("POST", "soa/api-resource/album/albumDetail", this::readerDetail);
        StubServer.route("POST", "soa/api-resource/album/setCourseRead", request -> signed(request, user -> {
            Course course = course(request.params.get("courseID"));
            if (course == null) {
                return Response.refused(404, "课程不存在");
            }
            course.readers.add(user.id);
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "soa/api-resource/album/courseDetail", request -> signed(request, user -> {
            Course course = course(request.params.get("courseID"));
            if (course == null) {
                return Response.refused(404, "课程不存在");
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", java.util.Collections.singletonList(courseJson(course, user, canRead(course.album, user))));
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-music/music-type", request -> {
            Map<String, Object> answer = Response.ok();
            answer.put("data", musicTypes);
            return Response.json(answer);
        });
        StubServer.route("POST", "app-music/music-list", request -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> type : musicTypes) {
                if (String.valueOf(type.get("id")).equals(request.params.get("type_id"))) {
                    types.add(type);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("data", types);
            return Response.json(answer);
        });
    }

    /** Adds an album of the owner that has passed audit and runs, as if made and audited before. */
    public Album addAlbum(UserApiArea.User owner, int type, String title) {
        Album album = new Album(nextId.getAndIncrement(), owner);
        album.type = type;
        album.title = title;
        album.content = title;
        album.albumTotal = 10;
        album.updateFrequency = 1;
        album.price = 1000;
        album.auditState = 1;
        album.serialState = 1;
        albums.put(album.id, album);
        return album;
    }

    /** Adds a passed course; fileId is an OssArea file (audio or video), 0 for image-text. */
    public Course addCourse(Album album, String title, int fileId, long durationTime) {
        Course course = new Course(nextId.getAndIncrement(), album);
        course.type = album.type;
        course.title = title;
        course.content = album.type == 1 ? "<p>" + title + "</p>" : "";
        course.fileId = fileId;
        course.durationTime = durationTime;
        course.state = 1;
        album.courses.add(course);
        return course;
    }

    private interface UserRoute {
        Response handle(UserApiArea.User user);
    }

    private interface AlbumRoute {
        Response handle(UserApiArea.User user, Album album);
    }

    private static Response signed(Request request, UserRoute route) {
        UserApiArea.User user = StubServer.userApi.signedIn(request);
        return user == null ? UserApiArea.notSignedIn() : route.handle(user);
    }

    /** The album named by the field, when the signed-in user owns it. */
    private Response owned(Request request, String field, AlbumRoute route) {
        return signed(request, user -> {
            Album album = albums.get(parseInt(request.params.get(field)));
            if (album == null || album.owner != user) {
                return Response.refused(404, "专辑不存在");
            }
            return route.handle(user, album);
        });
    }

    private Response index(Request request) {
        return signed(request, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Notice notice : notices) {
                if (notice.userId == user.id) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("type", notice.type);
                    json.put("album_id", notice.albumId);
                    json.put("title", notice.title);
                    json.put("content", notice.content);
                    json.put("create_time", notice.createTime);
                    list.add(json);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("red_hot", !toUpdate(user).isEmpty());
            answer.put("notice_list", list);
            return Response.json(answer);
        });
    }

    private Response createAlbum(Request request) {
        return signed(request, user -> {
            String id = request.params.get("id");
            Album album;
            if (id == null || id.isEmpty()) {
                album = new Album(nextId.getAndIncrement(), user);
            } else {
                album = albums.get(parseInt(id));
                if (album == null || album.owner != user) {
                    return Response.refused(404, "专辑不存在");
                }
            }
            int type = parseInt(request.params.get("type"));
            String title = request.params.get("title");
            if (title == null || title.trim().isEmpty() || type < 1 || type > 3) {
                return Response.refused(1001, "专辑信息不完整");
            }
            album.title = title;
            album.content = request.params.get("content");
            album.type = type;
            album.coverId = parseInt(request.params.get("cover_id"));
            album.albumTotal = parseInt(request.params.get("album_total"));
            album.updateFrequency = parseInt(request.params.get("update_frequency"));
            album.price = parseInt(request.params.get("price"));
            album.auditState = 0;
            album.auditFail = "";
            album.serialState = 0;
            albums.put(album.id, album);
            return Response.json(Response.ok());
        });
    }

    /** A new course (id 0) or an edited one; either waits for audit. */
    private Response addCourse(Request request, Album album) {
        int type = parseInt(request.params.get("type"));
        String title = request.params.get("title");
        if (type != album.type || title == null || title.trim().isEmpty()) {
            return Response.refused(1001, "课程信息不完整");
        }
        Course course;
        int id = parseInt(request.params.get("id"));
        if (id == 0) {
            course = new Course(nextId.getAndIncrement(), album);
        } else {
            course = course(String.valueOf(id));
            if (course == null || course.album != album) {
                return Response.refused(404, "课程不存在");
            }
        }
        course.type = type;
        course.title = title;
        course.content = request.params.get("content");
        int fileId = parseInt(request.params.get(type == 2 ? "audio_id" : "video_id"));
        if (type != 1 && fileId != 0) {
            course.fileId = fileId;
        }
        int coverId = parseInt(request.params.get("cover_id"));
        if (coverId != 0) {
            course.coverId = coverId;
        }
        course.durationTime = Long.parseLong(request.params.get("duration_time"));
        course.state = 0;
        if (id == 0) {
            album.courses.add(course);
        }
        return Response.json(Response.ok());
    }

    /** The album's page with its courses, to whoever may read it (a buyer opens it from an announcement). */
    private Response ownerDetail(Request request) {
        return signed(request, user -> {
            Album album = albums.get(parseInt(request.params.get("album_id")));
            if (album == null || !canRead(album, user)) {
                return Response.refused(404, "专辑不存在");
            }
            List<Course> newestFirst = new ArrayList<>(album.courses);
            java.util.Collections.reverse(newestFirst);
            newestFirst.removeIf(course -> album.owner != user && course.state != 1);
            int tailId = parseInt(request.params.get("tail_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            boolean past = tailId == 0;
            int last = 0;
            for (Course course : newestFirst) {
                if (past && list.size() < PAGE_SIZE) {
                    list.add(courseJson(course, user, true));
                    last = course.id;
                }
                past |= course.id == tailId;
            }
            Map<String, Object> info = albumJson(album);
            info.put("has_update", newestFirst.size());
            int due = needUpdate(album);
            info.put("need_update", due > 0 ? "本周还需更新" + due + "期" : "");
            Map<String, Object> answer = Response.ok();
            answer.put("album_info", info);
            answer.put("list", list);
            answer.put("tail_id", last);
            answer.put("is_end", last == 0 || last == newestFirst.get(newestFirst.size() - 1).id);
            return Response.json(answer);
        });
    }

    private Response readerDetail(Request request) {
        return signed(request, user -> {
            Album album = albums.get(parseInt(request.params.get("albumID")));
            if (album == null || album.auditState != 1) {
                return Response.refused(404, "专辑不存在");
            }
            boolean bought = canRead(album, user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Course course : album.courses) {
                if (course.state == 1) {
                    list.add(0, courseJson(course, user, bought));
                }
            }
            Map<String, Object> owner = new LinkedHashMap<>();
            owner.put("id", album.owner.id);
            owner.put("nickname", album.owner.nickname);
            owner.put("avatar", album.owner.avatar);
            Map<String, Object> answer = Response.ok();
            answer.put("album", albumJson(album));
            answer.put("courseList", list);
            answer.put("isBuy", bought);
            answer.put("buyNotice", "购买后可收听全部" + list.size() + "期");
            answer.put("spUser", owner);
            return Response.json(answer);
        });
    }

    private static boolean canRead(Album album, UserApiArea.User user) {
        return album.owner == user || album.buyers.contains(user.id);
    }

    private List<Album> ownedBy(UserApiArea.User user) {
        List<Album> owned = new ArrayList<>();
        for (Album album : albums.values()) {
            if (album.owner == user) {
                owned.add(album);
            }
        }
        owned.sort((a, b) -> Integer.compare(b.id, a.id));
        return owned;
    }

    /** The user's running albums that still need courses this week. */
    private List<Map<String, Object>> toUpdate(UserApiArea.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Album album : ownedBy(user)) {
            if (album.auditState == 1 && album.serialState == 1 && needUpdate(album) > 0) {
                list.add(albumJson(album));
            }
        }
        return list;
    }

    private static int needUpdate(Album album) {
        int thisWeek = 0;
        for (Course course : album.courses) {
            if (course.createTime > System.currentTimeMillis() - WEEK_MS) {
                thisWeek++;
            }
        }
        return Math.max(0, Math.min(album.updateFrequency - thisWeek, album.albumTotal - album.courses.size()));
    }

    /** One page of albums, newest first, after the album tail_id. */
    private Map<String, Object> page(List<Album> newestFirst, Request request) {
        int tailId = parseInt(request.params.get("tail_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        int last = 0;
        boolean end = true;
        for (Album album : newestFirst) {
            if (tailId != 0 && album.id >= tailId) {
                continue;
            }
            if (list.size() == PAGE_SIZE) {
                end = false;
                break;
            }
            list.add(albumJson(album));
            last = album.id;
        }
        Map<String, Object> answer = Response.ok();
        answer.put("list", list);
        answer.put("tail_id", last);
        answer.put("is_end", end);
        return answer;
    }

    private Map<String, Object> albumJson(Album album) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", String.valueOf(album.id));
        json.put("spId", album.owner.spId);
        json.put("type", album.type);
        json.put("title", album.title);
        json.put("album_title", album.title);
        json.put("content", album.content);
        json.put("cover_url", StubServer.oss.fileUrl(String.valueOf(album.coverId)));
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("id", album.coverId);
        cover.put("url", StubServer.oss.fileUrl(String.valueOf(album.coverId)));
        json.put("coverDetail", cover);
        json.put("album_total", String.valueOf(album.albumTotal));
        json.put("updateFrequency", String.valueOf(album.updateFrequency));
        json.put("price", String.valueOf(album.price));
        json.put("displayPrice", String.format("%.2f", album.price / 100.0));
        json.put("person_buy_num", String.valueOf(album.buyers.size()));
        json.put("has_update", album.courses.size());
        json.put("need_update", String.valueOf(needUpdate(album)));
        json.put("update_all", album.courses.size() >= album.albumTotal);
        json.put("audit_fail", album.auditFail);
        json.put("state", album.serialState);
        json.put("audit_state", album.auditState);
        json.put("create_time", album.createTime);
        json.put("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(album.createTime)));
        return json;
    }

    /** A course; its media only when the user may read the album. */
    private Map<String, Object> courseJson(Course course, UserApiArea.User user, boolean readable) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", course.id);
        json.put("album_id", String.valueOf(course.album.id));
        json.put("albumTitle", course.album.title);
        json.put("type", course.type);
        json.put("state", course.state);
        json.put("title", course.title);
        json.put("album_current", course.album.courses.indexOf(course) + 1);
        json.put("cover_url", StubServer.oss.fileUrl(String.valueOf(course.coverId != 0 ? course.coverId : course.album.coverId)));
        json.put("upload_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(course.createTime)));
        json.put("duration_time", course.durationTime);
        json.put("isRead", course.readers.contains(user.id) ? 1 : 0);
        if (readable) {
            json.put("content", course.content);
            json.put("relation_id", course.fileId);
            json.put("relation_url", StubServer.oss.fileUrl(String.valueOf(course.fileId)));
        }
        return json;
    }

    private Course course(String id) {
        int courseId = parseInt(id);
        for (Album album : albums.values()) {
            for (Course course : album.courses) {
                if (course.id == courseId) {
                    return course;
                }
            }
        }
        return null;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
