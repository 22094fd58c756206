// Part of the backend stand-in (test-only): login, registration and the user profile (api.UserApi); the users of the stand-in.
// A phone gets a 6-digit captcha (the SMS or voice call a test reads from `captchas`); logging in by a
// captcha, a carrier token or a third-party account makes an unknown user new (is_new) until it has
// chosen its learning categories; users sign later requests with userID and userKey (their token).
package stubserver;

import com.netease.nimlib.sdk.NimHub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class UserApiArea {
    /** One user of the backend, with the IM account the backend opened for it. */
    public static final class User {
        public final int id;
        public final String spId;
        public final String token;
        /** Named by the app's own rule (YunXinUtils.userId2YunXinUid): "timing_test_" + id. */
        public final String imAccount;
        public final long regTime = System.currentTimeMillis();
        /** Null while no phone is bound. */
        public volatile String phone;
        public volatile String countryCode = "86";
        public volatile String password;
        public volatile String nickname;
        public volatile String avatar = "";
        public volatile int avatarId;
        /** 1 male, 2 female, 0 not set. */
        public volatile int gender;
        public volatile long birthday;
        public volatile String department = "";
        /** The learning categories, ids and names joined by ",". */
        public volatile String categoryIds = "";
        public volatile String categoryNames = "";
        /** Registration done: the user has chosen its categories (a new user has not). */
        public volatile boolean registered;
        /** The third-party account it logged in with: commonType + ":" + openID. */
        public volatile String commonAccount;
        public volatile String registrationId;
        /** Identity verification: what auth-status answers. */
        public volatile int auditStatus;

        User(int id, String nickname) {
            this.id = id;
            this.spId = "sp" + id;
            this.token = UUID.randomUUID().toString().replace("-", "");
            this.imAccount = "timing_test_" + id;
            this.nickname = nickname;
        }
    }

    /** A learning category; those in a group are offered at registration and in the tag cloud. */
    public static final class Category {
        public final String id;
        public final String name;
        /** Null for a custom category a user added. */
        public final String group;

        Category(String id, String name, String group) {
            this.id = id;
            this.name = name;
            this.group = group;
        }
    }

    /** Users by id (t_user_id, the userID the app sends). */
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    /** The captcha last sent to each phone, by phone number. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Phones verified by the carrier (one-tap login), by the token the verification SDK handed out. */
    public final Map<String, String> jgTokens = new ConcurrentHashMap<>();
    /** Web client QR logins by code: the id of the user that confirmed it, 0 while it waits. */
    public final Map<String, Integer> webLogins = new ConcurrentHashMap<>();
    public final List<Category> categories = new CopyOnWriteArrayList<>();
    /** Every push registration id reported (update-registration-id), signed in or not, in order. */
    public final List<String> registrations = new CopyOnWriteArrayList<>();

    private static final long CAPTCHA_INTERVAL = 60_000L;
    /** Error code of get-captcha while the last code to the phone is under a minute old. */
    private static final int CODE_CAPTCHA_SENT = 52;
    private final Map<String, Long> captchaTimes = new ConcurrentHashMap<>();
    /** Voice codes are timed apart from SMS ones: a user who got no SMS may ask for a call at once. */
    private final Map<String, Long> voiceCaptchaTimes = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1001);
    private final AtomicInteger nextCategoryId = new AtomicInteger(1);
    private final Random random = new Random();

    void register() {
        StubServer.route("POST", "app-login/get-captcha", request -> sendCaptcha(request, captchaTimes));
        StubServer.route("POST", "app-login/get-voice-captcha", request -> sendCaptcha(request, voiceCaptchaTimes));
        StubServer.route("POST", "app-login/login-check", request -> {
            if (!checkCaptcha(request)) {
                return wrongCaptcha();
            }
            return Response.json(Response.ok());
        });
        StubServer.route("POST", "app-login/login-by-captcha", request -> {
            if (!checkCaptcha(request)) {
                return wrongCaptcha();
            }
            return Response.json(loginAnswer(byPhoneOrNew(request.params.get("phone"), request.params.get("country_code"))));
        });
        StubServer.route("POST", "app-login/login", request -> {
            User user = byPhone(request.params.get("phone"));
            if (user == null || user.password == null || !user.password.equals(request.params.get("pwd"))) {
                return Response.refused(1003, "手机号或密码错误");
            }
            return Response.json(loginAnswer(user));
        });
        StubServer.route("POST", "app-login/login-by-jg", request -> {
            String phone = jgTokens.remove(String.valueOf(request.params.get("jgToken")));
            if (phone == null) {
                return Response.refused(1004, "一键登录失败");
            }
            return Response.json(loginAnswer(byPhoneOrNew(phone, "86")));
        });
        StubServer.route("POST", "app-login/common-account-login", request -> {
            String account = request.params.get("commonType") + ":" + request.params.get("openID");
            User user = null;
            for (User known : users.values()) {
                if (account.equals(known.commonAccount)) {
                    user = known;
                }
            }
            if (user == null) {
                user = newUser(request.params.get("nickname"));
                user.commonAccount = account;
                user.gender = (int) parseNumber(request.params.get("gender"));
            }
            return Response.json(loginAnswer(user));
        });
        StubServer.route("POST", "app-login/bind-phone", request -> signed(request, user -> {
            if (!checkCaptcha(request)) {
                return wrongCaptcha();
            }
            Response answer = bindPhone(user, request.params.get("phone"), request.params.get("country_code"));
            if (request.params.containsKey("password") && user == byPhone(request.params.get("phone"))) {
                user.password = request.params.get("password");
            }
            return answer;
        }));
        StubServer.route("POST", "app-login/bind-phone-by-jg", request -> signed(request, user -> {
            String phone = jgTokens.remove(String.valueOf(request.params.get("jgToken")));
            return phone == null ? Response.refused(1004, "一键绑定失败") : bindPhone(user, phone, "86");
        }));
        StubServer.route("POST", "app-login/is-phone-exist", request -> {
            Map<String, Object> answer = Response.ok();
            answer.put("is_register", byPhone(request.params.get("phone")) != null);
            return Response.json(answer);
        });
        StubServer.route("POST", "app-login/forget-password", request -> {
            if (!checkCaptcha(request)) {
                return wrongCaptcha();
            }
            User user = byPhone(request.params.get("phone"));
            if (user == null) {
                return Response.refused(1005, "该手机号未注册");
            }
            user.password = request.params.get("password");
            return Response.json(Response.ok());
        });
        StubServer.route("POST", "app-login/verify-password", request -> signed(request, user -> {
            if (user.password == null || !user.password.equals(request.params.get("password"))) {
                return Response.refused(1003, "密码错误");
            }
            return Response.json(Response.ok());
        }));
        StubServer.route("POST", "app-login/scan", request -> signed(request, user ->
                webLogins.containsKey(String.valueOf(request.params.get("code")))
                        ? Response.json(Response.ok()) : Response.refused(1006, "二维码已失效")));
        StubServer.route("POST", "app-login/scan-login", request -> signed(request, user -> {
            String code = String.valueOf(request.params.get("code"));
            if (webLogins.replace(code, user.id) == null) {
                return Response.refused(1006, "二维码已失效");
            }
            return Response.json(Response.ok());
        }));
        // The app reports the device's push id at login, before it has saved the new token: a caller
        // not signed in yet registers the device alone.
        StubServer.route("POST", "app-user/update-registration-id", request -> {
            User user = signedIn(request);
            if (user != null) {
                user.registrationId = request.params.get("reg_id");
            }
            registrations.add(request.params.get("reg_id"));
            return Response.json(Response.ok());
        });
        StubServer.route("POST", "app-user/edit-user-info", request -> signed(request, user -> editUserInfo(request, user)));
        StubServer.route("POST", "app-auth/auth-status", request -> signed(request, user -> {
            Map<String, Object> answer = Response.ok();
            answer.put("audit_status", user.auditStatus);
            return Response.json(answer);
        }));
        StubServer.route("POST", "app-user/my-info", request -> signed(request, user -> {
            User shown = users.get((int) parseNumber(request.params.get("aimUserID")));
            if (shown == null) {
                return Response.refused(1007, "用户不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("t_user_id", shown.id);
            info.put("sp_id", shown.spId);
            info.put("nickname", shown.nickname);
            info.put("avatar", shown.avatar);
            info.put("gender", shown.gender);
            info.put("birthday", shown.birthday);
            info.put("department", shown.department);
            info.put("category_ids", shown.categoryIds);
            info.put("category_name", shown.categoryNames);
            Map<String, Object> answer = Response.ok();
            answer.put("userInfo", info);
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/login-register/register-recommend-category", request -> signed(request, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category category : categories) {
                if (category.group != null) {
                    list.add(tag(category));
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("categoryList", list);
            answer.put("userCategory", userCategory(user));
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/login-register/search-learning-category", request -> {
            String text = String.valueOf(request.params.get("searchString"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category category : categories) {
                if (category.name.contains(text)) {
                    Map<String, Object> target = new LinkedHashMap<>();
                    target.put("name", category.name);
                    list.add(target);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("categoryList", list);
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/me-userinfo/add-custom", request -> signed(request, user -> {
            String name = String.valueOf(request.params.get("names")).trim();
            if (name.isEmpty()) {
                return Response.refused(1008, "请输入标签");
            }
            Category found = null;
            for (Category category : categories) {
                if (category.name.equals(name)) {
                    found = category;
                }
            }
            if (found == null) {
                found = new Category(String.valueOf(nextCategoryId.getAndIncrement()), name, null);
                categories.add(found);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(tag(found));
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            return Response.json(answer);
        }));
        StubServer.route("POST", "timing/me-userinfo/get-category", request -> signed(request, user -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Category category : categories) {
                if (category.group == null) {
                    continue;
                }
                Map<String, Object> group = groups.get(category.group);
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("type", String.valueOf(groups.size() + 1));
                    group.put("name", category.group);
                    group.put("color", THEME_COLOR);
                    group.put("list", new ArrayList<Map<String, Object>>());
                    groups.put(category.group, group);
                }
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> tags = (List<Map<String, Object>>) group.get("list");
                tags.add(tag(category));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", new ArrayList<>(groups.values()));
            answer.put("userCategory", userCategory(user));
            return Response.json(answer);
        }));
    }

    /** Colour of the offered categories, in the "0x" form the app converts. */
    private static final String THEME_COLOR = "0x5094F3";

    /**
     * Adds a registered user with a bound phone and its IM account (made here, as the backend does,
     * and known to AccountArea and the IM server).
     */
    public User addUser(String nickname) {
        User user = newUser(nickname);
        user.phone = "1380000" + user.id;
        user.registered = true;
        return user;
    }

    /** Offers a learning category in a group of the tag cloud. */
    public Category addCategory(String name, String group) {
        Category category = new Category(String.valueOf(nextCategoryId.getAndIncrement()), name, group);
        categories.add(category);
        return category;
    }

    /** The user with this bound phone, or null. */
    public User byPhone(String phone) {
        for (User user : users.values()) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** The answer of every login endpoint (SpDecLoginBean). */
    public Map<String, Object> loginAnswer(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cover", user.avatar);
        info.put("is_bind_phone", user.phone != null);
        info.put("jg_sp_alias", user.spId);
        info.put("netease_accid", user.imAccount);
        info.put("nickname", user.nickname);
        info.put("phone", user.phone);
        info.put("sp_id", user.spId);
        info.put("t_user_id", user.id);
        info.put("token", user.token);
        Map<String, Object> answer = Response.ok();
        answer.put("is_new", !user.registered);
        answer.put("sp_info", info);
        return answer;
    }

    /** The user a request is signed by (userID and userKey), or null. */
    User signedIn(Request request) {
        User user = users.get((int) parseNumber(request.params.get("userID")));
        return user != null && user.token.equals(request.params.get("userKey")) ? user : null;
    }

    static Response notSignedIn() {
        return Response.refused(401, "请先登录");
    }

    private interface UserRoute {
        Response handle(User user) throws IOException;
    }

    private Response signed(Request request, UserRoute route) throws IOException {
        User user = signedIn(request);
        return user == null ? notSignedIn() : route.handle(user);
    }

    private User newUser(String nickname) {
        User user = new User(nextId.getAndIncrement(), nickname);
        String imToken = UUID.randomUUID().toString().replace("-", "");
        StubServer.account.imAccounts.put(String.valueOf(user.id), new String[]{user.imAccount, imToken});
        NimHub.putUser(user.imAccount, imToken, nickname, user.avatar);
        users.put(user.id, user);
        return user;
    }

    private User byPhoneOrNew(String phone, String countryCode) {
        User user = byPhone(phone);
        if (user == null) {
            user = newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.phone = phone;
            if (countryCode != null) {
                user.countryCode = countryCode;
            }
        }
        return user;
    }

    private Response sendCaptcha(Request request, Map<String, Long> times) {
        String phone = request.params.get("phone");
        if (phone == null || !phone.matches("[0-9]{5,30}")) {
            return Response.refused(1001, "手机号格式不正确");
        }
        Long last = times.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && now - last < CAPTCHA_INTERVAL) {
            return Response.refused(CODE_CAPTCHA_SENT, "验证码已发送，请稍后再试");
        }
        times.put(phone, now);
        captchas.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return Response.json(Response.ok());
    }

    /** Whether the request carries the captcha last sent to its phone; a right code is used up. */
    private boolean checkCaptcha(Request request) {
        String phone = request.params.get("phone");
        String code = request.params.get("captcha");
        if (phone == null || code == null || !captchas.remove(phone, code)) {
            return false;
        }
        captchaTimes.remove(phone);
        voiceCaptchaTimes.remove(phone);
        return true;
    }

    private static Response wrongCaptcha() {
        return Response.refused(1002, "验证码错误");
    }

    private Response bindPhone(User user, String phone, String countryCode) {
        User holder = byPhone(phone);
        if (holder != null && holder != user) {
            return Response.refused(1009, "该手机号已绑定其他账号");
        }
        user.phone = phone;
        if (countryCode != null) {
            user.countryCode = countryCode;
        }
        return Response.json(Response.ok());
    }

    /** Changes the fields sent; choosing categories completes a registration. */
    private Response editUserInfo(Request request, User user) {
        Map<String, String> params = request.params;
        if (params.containsKey("avatar_id")) {
            String url = null;
            for (Map<String, String> file : StubServer.oss.files) {
                if (params.get("avatar_id").equals(file.get("fileID"))) {
                    url = file.get("url");
                }
            }
            if (url == null) {
                return Response.refused(1010, "头像不存在");
            }
            user.avatarId = (int) parseNumber(params.get("avatar_id"));
            user.avatar = url;
        }
        if (params.containsKey("nickname")) {
            user.nickname = params.get("nickname");
        }
        if (params.containsKey("department")) {
            user.department = params.get("department");
        }
        if (params.containsKey("gender")) {
            user.gender = (int) parseNumber(params.get("gender"));
        }
        if (params.containsKey("birthday")) {
            user.birthday = parseNumber(params.get("birthday"));
        }
        if (params.containsKey("category_ids") && !params.get("category_ids").isEmpty()) {
            user.categoryIds = params.get("category_ids");
            user.categoryNames = params.containsKey("category_name") ? params.get("category_name") : "";
            user.registered = true;
        }
        NimHub.putUser(user.imAccount, StubServer.account.imAccounts.get(String.valueOf(user.id))[1], user.nickname, user.avatar);
        Map<String, Object> answer = Response.ok();
        answer.put("avatar", user.avatar);
        return Response.json(answer);
    }

    private static Map<String, Object> tag(Category category) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("id", category.id);
        tag.put("name", category.name);
        tag.put("type", 1);
        tag.put("themeType", 1);
        tag.put("themeColor", THEME_COLOR);
        return tag;
    }

    private static Map<String, Object> userCategory(User user) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("categoryIDs", user.categoryIds);
        category.put("categoryName", user.categoryNames);
        return category;
    }

    private static long parseNumber(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
