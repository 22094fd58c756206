/*
 * Names SharedPreferences file names and keys as string constants and wraps SpUtils reads and
 * writes under them, as static helpers and as instance methods reached through getInstance. Many
 * keys append the current account id from BaseApplication.app (getUid, or getSpid for diary
 * drafts), so each account keeps its own flags and positions, and those calls need
 * BaseApplication.app to be set. The first-time flags share one shape: the "is first" getter
 * defaults to true when nothing is stored, and the matching "enter" or "enable" method writes
 * false. Team message and feed positions are kept as a CURRENT/MAX pair of longs per id and
 * account, and comparing the two tells whether unseen items exist.
 */
package com.ixveno.lightlibrary.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixveno.lightlibrary.BaseApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App 设置配置文件
 *
 */
public class AppSettings extends SpUtils {

    /**
     * 默认配置文件
     */
    public static final String SP_DEFAULT_CONFIG = "SP_DEFAULT_CONFIG";
    public static final String SP_CURRENT_PROGRESS = "SP_CURRENT_PROGRESS";

    public static final String SP_REGISTER_ID = "SP_REGISTER_ID";
    /**
     * 国家代码
     */
    public static final String SP_COUNTRY_CODE = "SP_COUNTRY_CODE";
    /**
     * 注册提示
     */
    public static final String SP_REGISTER_STATE = "SP_REGISTER_STATE";
    /**
     * 登录方式
     */
    public static final String SP_USER_LOGIN_TYPE = "SP_USER_LOGIN_TYPE";
    /**
     * 我的token
     */
    public static final String SP_USER_TOKEN = "SP_USER_TOKEN";
    /**
     * 我的ID
     */
    public static final String SP_USER_TID = "SP_USER_TID";
    /**
     * 我的ID
     */
    public static final String SP_USER_SPID = "SP_USER_SPID";
    public static final String SP_USER_TAG = "SP_USER_TAG";
    /**
     * 游客身份
     */
    public static final String SP_USER_GUEST = "SP_USER_GUEST";

    public static final String SP_USER_GUEST_ID = "SP_USER_GUEST_ID";

    public static final String SP_USER_GUEST_KEY = "SP_USER_GUEST_KEY";

    public static final String SP_USER_UID_NOT_LOGIN = "SP_USER_UID_NOT_LOGIN";
    public static final String SP_IS_BIND_PHONE = "SP_IS_BIND_PHONE";

    // 授权状态
    public static final String SP_AUTH_STATUS = "SP_AUTH_STATUS";
    // 当前自己信息
    public static final String SP_USER_INFO = "SP_USER_INFO";
    public static final String SP_REMOTE_PATH = "SP_REMOTE_PATH";
    // 我的手机号码
    public static final String SP_USER_PHONE = "SP_USER_PHONE";
    // 注册推送结果
    public static final String SP_PUSH_BIND_STATUS = "SP_PUSH_BIND_STATUS";
    // 最后一次注册推送时间
    public static final String SP_PUSH_BIND_TIME = "SP_PUSH_BIND_TIME";
    public static final String NOTIFICATION_SETTING_NEW_MSG = "NOTIFICATION_SETTING_NEW_MSG";
    public static final String NOTIFICATION_SETTING_SOUND = "NOTIFICATION_SETTING_SOUND";
    public static final String NOTIFICATION_SETTING_VIBRATE = "NOTIFICATION_SETTING_VIBRATE";
    public static final String NOTIFICATION_SETTING_PERMISSION = "NOTIFICATION_SETTING_PERMISSION";
    public static final String SP_LIVE_TYPE = "SP_LIVE_TYPE";
    // 消息cache
    public static final String SP_NEW_MESSAGR = "SP_NEW_MESSAGR";

    // 资讯本地记录
    public static final String SP_LOCAL_TRENDING = "SP_LOCAL_TRENDING";
    public static final String SP_LATEST_VERSION_IMPORTANCE = "SP_LATEST_VERSION_IMPORTANCE";
    public static final String STUDY_ROOM_INFO = "STUDY_ROOM_INFO";//定制学习室
    public static final String STUDY_ROOM_INFO_ORDER_FINISH = "STUDY_ROOM_INFO_ORDER_FINISH";//订单详情
    public static final String SP_LIVEROOM_DK_DURATION = "SP_LIVEROOM_DK_DURATION";
    /**
     * 正在直播的直播间
     */
    public static final String SP_LIVEROOM = "SP_LIVEROOM";
    public static final String SP_LIVEROOM_MAX_COUNT = "SP_LIVEROOM_MAX_COUNT";
    public static final String SP_LIVEROOM_PROMT = "SP_LIVEROOM_PROMT";
    /**
     * 是否提示修改直播间
     */
    public static final String SP_LIVEROOM_HAS_NOTICE_DATE = "SP_LIVEROOM_HAS_NOTICE_DATE";
    public static final String SP_LIVEROOM_HAS_NOTICE = "SP_LIVEROOM_HAS_NOTICE";
    public static final String SHUDONG_HAS_NOTICE = "SHUDONG_YONG_NOTICE";
    public static final String SP_SENSITIVE_WORDS = "SP_SENSITIVE_WORDS";
    public static final String SP_OLD_VERSION = "SP_OLD_VERSION";
    public static final String SP_OLD_MARKET = "SP_OLD_MARKET";
    public static final String SP_APK = "SP_APK";
    /**
     * 保存升级地址
     */
    public static final String SP_APK_PATH = "SP_APK_PATH";
    /**
     * 服务器OSS参数保存
     */
    public static final String SP_OSS = "SP_OSS";
    public static final String SP_BUCKET = "SP_BUCKET";
    public static final String SP_ENDPOINT = "SP_ENDPOINT";
    public static final String SP_LOCATION = "SP_LOCATION";
    /**
     * 保存版本号
     */
    public static final String SP_VERSION_CODE = "SP_VERSION_CODE";
    public static final String SP_CHECK_VERSION_DATE = "SP_CHECK_VERSION_DATE";
    public static final String SP_VERSION_INSTALL = "SP_VERSION_INSTALL";
    public static final String SP_MARKET_INSTALL = "SP_MARKET_INSTALL";
    public static final String SP_MARKET_UPGRADE = "SP_MARKET_UPGRADE";
    /**
     * The stored key string ends in the digit zero, not the letter O, and reads and writes match
     * only that exact string.
     */
    public static final String SP_USER_VISIT_INFO = "SP_USER_VISIT_INF0";
    public static final String SP_REPORT = "SP_REPORT";
    //第一次进群
    public static final String SP_ENTER_INTERCOM = "SP_ENTER_INTERCOM";
    public static final String SP_ENTER_CLOCK_GROUP = "SP_ENTER_CLOCK_GROUP";
    public static final String SP_ENTER_DISCUSSION_GROUP = "SP_ENTER_DISCUSSION_GROUP";
    public static final String SP_ENTER_CONTRACT_GROUP = "SP_ENTER_CONTRACT_GROUP";
    public static final String SP_ENTER_INTERCOM_LINK = "SP_ENTER_INTERCOM_LINK";
    public static final String SP_INTERCOM_SHOW = "SP_INTERCOM_SHOW";
    public static final String SP_LEARNING_ROOM_SHOW = "SP_LEARNING_ROOM_SHOW";
    public static final String SP_TEAM_NOTICE_UPDATE = "SP_TEAM_NOTICE_UPDATE";
    public static final String SP_TEAM_FILE_UPDATE = "SP_TEAM_FILE_UPDATE";
    // 学习计划
    public static final String SP_LEARNING_TASK = "SP_LEARNING_TASK";
    public static final String SP_LEARNING_TASK_DESC = "SP_LEARNING_TASK_DESC";
    public static final String SP_LEARNING_TASK_TIME = "SP_LEARNING_TASK_TIME";
    public static final String SP_TEAM = "SP_TEAM";
    public static final String SP_FIRST_2_TEAM = "SP_FIRST_2_TEAM";
    public static final String SP_FIRST_CLOCK = "SP_FIRST_CLOCK";
    public static final String SP_FIRST_CONTRACT = "SP_FIRST_CONTRACT";
    public static final String SP_FIRST_GROUP = "SP_FIRST_GROUP";

    public static final String SP_MUSIC_ALBUM = "SP_MUSIC_ALBUM";
    public static final String SP_CAMERA_CONFIG = "SP_CAMERA_CONFIG";

    /**
     * 队的常用问题本地缓存版本号
     */
    public static final String SP_TEAM_QA_VERSION = "SP_TEAM_QA_VERSION";

    public static final String SP_TEAM_ANSWER = "SP_TEAM_ANSWER";

    public static final String SP_TEAM_FEED = "SP_TEAM_FEED";

    public static final String SP_TEAM_MSG = "SP_TEAM_MSG";

    public static final String SP_TEAM_STATUS_CARD_TIME = "SP_TEAM_STATUS_CARD_TIME";

    /**
     * 日志详情页中的回复输入框缓存的内容
     */
    public static final String SP_DIARY_REPLY_CACHE = "SP_DIARY_REPLY_CACHE";

    /**
     * SharedPreferences keys are case sensitive, so this mixed-case value and the lower-case one
     * below must be used exactly as written.
     */
    public static final String SP_DIARY_ABORT_DRAFT_ID = "SP_diary_abort_draft_id";

    public static final String SP_POST_DAIRY_DATA = "sp_my_post_dairy_data";

    public static final String SP_STUDY_AND_LIFE_ERROR = "SP_STUDY_AND_LIFE_ERROR";

    //昵称修改提示
    public static final String SP_MODIFY_MEMO_NAME = "SP_MODIFY_MEMO_NAME";
    public static final String SP_STATISTICS_IP_LOCATION = "SP_STATISTICS_IP_LOCATION";
    // 设备ID
    public static final String SP_STATISTICS_DEVICEID = "SP_STATISTICS_DEVICEID";
    public static final String SP_TEAM_CREATE_DISCUSSION_COUNT = "SP_TEAM_CREATE_DISCUSSION_COUNT";
    //用户个人主页相关
    public static final String SP_USER_HOMEPAGE_DYNAMIC_ERROR = "SP_USER_HOMEPAGE_DYNAMIC_ERROR";
    public static final String SP_USER_HOMEPAGE_VLOG_ERROR = "SP_USER_HOMEPAGE_VLOG_ERROR";
    public static final String SP_USER_HOMEPAGE_LIKE_ERROR = "SP_USER_HOMEPAGE_LIKE_ERROR";
    public static final String SP_FIRST_PICTURE_EDIT = "SP_FIRST_PICTURE_EDIT";

    //发布日志草稿暂存
    public static final String SP_POST_DAIRY_DATA_KEY = "sp_post_dairy_data_key";
    public static final String SP_POST_TEMP_COVER_PHOTO = "SP_DIARY_TEMP_COVER_PHOTO";
    //提问相关
    private static String qaPrefName = "QA_KEY";
    private static String qaFirstCreateKey = "QA_ISFIRSTCREATE";
    private static String livePrefName = "LIVE_KEY";
    private static String liveFirstCreateKey = "LIVE_IS_FIRST_CREATE";
    public static final String SP_FIRST_VIDEO_COVER = "sp_first_video_cover";
    //vlog相关
    public static final String SP_VLOG_EDIT_ABORT_FROM_POST = "sp_vlog_edit_abort_from_post";
    public static final String SP_VLOG_EDIT_ABORT = "sp_vlog_edit_abort";
    public static final String SP_INTERCOM_VIDEO_EDIT_HINT = "sp_intercom_video_edit_hint";
    public static final String SP_DIARY_IMAGE_SHOW_DRAG_HINT = "sp_diary_image_show_drag_hint";
    public static final String SP_NOTIFICATION_SETTING = "SP_NOTIFICATION_SETTING";
    public static final String SP_PLAY_VIDEO = "SP_PLAY_VIDEO";


    /**
     * The holder class is initialised only when this method first touches it, and the JVM runs
     * that initialisation once, so every call returns the same lazily built instance.
     */
    public static AppSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Stores the negation of the argument: enableCreateQa(true) writes false, so isFirstCreateQa
     * then returns false for this uid; enableCreateQa(false) writes true again.
     */
    public static void enableCreateQa(boolean create) {
        SpUtils.saveBoolean(qaPrefName, qaFirstCreateKey + BaseApplication.app.getUid(), !create);
    }

    /**
     * Defaults to true, so an account with no stored value, such as a newly signed-in uid, counts
     * as creating for the first time.
     */
    public static boolean isFirstCreateQa() {
        return SpUtils.getBoolean(qaPrefName, qaFirstCreateKey + BaseApplication.app.getUid(),
                true);
    }

    /**
     * Same inverted storage as enableCreateQa, in the live file: passing true makes
     * isFirstCreateLive return false.
     */
    public static void enableCreateLive(boolean create) {
        SpUtils.saveBoolean(livePrefName, liveFirstCreateKey + BaseApplication.app.getUid(),
                !create);
    }

    public static boolean isFirstCreateLive() {
        return SpUtils.getBoolean(livePrefName, liveFirstCreateKey + BaseApplication.app.getUid(),
                true);
    }

    /**
     * Reads straight from the named preferences file and returns 0 when the key is absent.
     */
    public static int getInt(String preName, String key) {
        return getSharedPreferences(preName).getInt(key, 0);
    }

    /**
     * Marks the intercom as entered for the current uid only; isFirstEnterIntercom reads the same
     * file and key, and another account still sees true.
     */
    public static void enterIntercom() {
        SpUtils.saveBoolean(SP_ENTER_INTERCOM, SP_ENTER_INTERCOM + BaseApplication.app.getUid(),
                false);
    }

    public static boolean isFirstEnterIntercom() {
        return SpUtils.getBoolean(SP_ENTER_INTERCOM,
                SP_ENTER_INTERCOM + BaseApplication.app.getUid(), true);
    }

    /**
     * Shares the SP_ENTER_INTERCOM file with the plain intercom flag but uses a different key
     * prefix, so the two flags change independently.
     */
    public static void enterIntercomLink() {
        SpUtils.saveBoolean(SP_ENTER_INTERCOM,
                SP_ENTER_INTERCOM_LINK + BaseApplication.app.getUid(), false);
    }

    public static boolean isFirstEnterIntercomLink() {
        return SpUtils.getBoolean(SP_ENTER_INTERCOM,
                SP_ENTER_INTERCOM_LINK + BaseApplication.app.getUid(), true);
    }

    /**
     * The clock, discussion and contract group flags below each use their own constant as both
     * file name and key prefix, plus the uid.
     */
    public static void enterClockGroup() {
        SpUtils.saveBoolean(SP_ENTER_CLOCK_GROUP,
                SP_ENTER_CLOCK_GROUP + BaseApplication.app.getUid(), false);
    }

    public static boolean isFirstIntoClockGroup() {
        return SpUtils.getBoolean(SP_ENTER_CLOCK_GROUP,
                SP_ENTER_CLOCK_GROUP + BaseApplication.app.getUid(), true);
    }

    public static void enterDiscussionGroup() {
        SpUtils.saveBoolean(SP_ENTER_DISCUSSION_GROUP,
                SP_ENTER_DISCUSSION_GROUP + BaseApplication.app.getUid(), false);
    }

    public static boolean isFirstIntoDiscussionGroup() {
        return SpUtils.getBoolean(SP_ENTER_DISCUSSION_GROUP,
                SP_ENTER_DISCUSSION_GROUP + BaseApplication.app.getUid(), true);
    }

    public static void enterContractGroup() {
        SpUtils.saveBoolean(SP_ENTER_CONTRACT_GROUP,
                SP_ENTER_CONTRACT_GROUP + BaseApplication.app.getUid(), false);
    }

    public static boolean isFirstIntoContractGroup() {
        return SpUtils.getBoolean(SP_ENTER_CONTRACT_GROUP,
                SP_ENTER_CONTRACT_GROUP + BaseApplication.app.getUid(), true);
    }

    /**
     * Key is the id, an underscore, then the uid of the passed application; for id "12" and uid 34
     * the key is "12_34" in file SP_TEAM_MSG_CURRENT.
     */
    public static void saveCurrentMsgId(BaseApplication mContext, String id, long mid) {
        SpUtils.saveLong(SP_TEAM_MSG + "_CURRENT", id + "_" + mContext.getUid(), mid);
    }

    /**
     * Written to the _MAX file under the same id_uid key as the current value, so hasLatestTeamMsg
     * can pair them.
     */
    public static void saveLatestMsgId(BaseApplication mContext, String id, long mid) {
        SpUtils.saveLong(SP_TEAM_MSG + "_MAX", id + "_" + mContext.getUid(), mid);
    }

    public static long getLatestMsgId(BaseApplication mContext, String id) {
        return SpUtils.getLong(SP_TEAM_MSG + "_MAX", id + "_" + mContext.getUid());
    }

    /**
     * Feed helpers use the same CURRENT/MAX scheme as team messages, but take the uid from
     * BaseApplication.app instead of a passed application.
     */
    public static void saveLatestFeedId(String id, long fid) {
        SpUtils.saveLong(SP_TEAM_FEED + "_MAX", id + "_" + BaseApplication.app.getUid(), fid);
    }

    public static long getLatestFeedId(String id) {
        return SpUtils.getLong(SP_TEAM_FEED + "_MAX", id + "_" + BaseApplication.app.getUid());
    }

    public static void saveCurrentFeedId(String id, long fid) {
        SpUtils.saveLong(SP_TEAM_FEED + "_CURRENT", id + "_" + BaseApplication.app.getUid(), fid);
    }

    /**
     * Current defaults to 0 when never saved; max comes from the two-argument getLong. With
     * current 5 and max 8 this returns true; after saveCurrentFeedId(id, 8) it returns false.
     */
    public static boolean hasLatestFeedMsg(String id) {
        long current = SpUtils.getLong(SP_TEAM_FEED + "_CURRENT",
                id + "_" + BaseApplication.app.getUid(), 0L);
        long max = SpUtils.getLong(SP_TEAM_FEED + "_MAX", id + "_" + BaseApplication.app.getUid());
        return current < max;
    }

    /**
     * Same comparison as hasLatestFeedMsg, using the SP_TEAM_MSG files and the uid of the passed
     * application.
     */
    public static boolean hasLatestTeamMsg(BaseApplication mContext, String id) {
        long max = SpUtils.getLong(SP_TEAM_MSG + "_MAX", id + "_" + mContext.getUid());
        long current = SpUtils.getLong(SP_TEAM_MSG + "_CURRENT", id + "_" + mContext.getUid(), 0l);
        return current < max ? true : false;
    }

    /**
     * Keyed by team id only, not by account, and read with a default of false, unlike the
     * uid-keyed first flags that default to true.
     */
    public static void saveFirst2Team(int tid, boolean b) {
        SpUtils.saveBoolean(SP_TEAM, SP_FIRST_2_TEAM + tid, b);
    }

    public static boolean isFirst2Team(int tid) {
        return SpUtils.getBoolean(SP_TEAM, SP_FIRST_2_TEAM + tid, false);
    }

    /**
     * One fixed key holds the order info, not split by account, so each save replaces the previous
     * value.
     */
    public static void saveOrderInfo(String orderinfo) {
        SpUtils.saveString(STUDY_ROOM_INFO, STUDY_ROOM_INFO_ORDER_FINISH, orderinfo);
    }

    public static String getOrderInfo() {
        return SpUtils.getString(STUDY_ROOM_INFO, STUDY_ROOM_INFO_ORDER_FINISH);
    }

    /**
     * The same string serves as both file name and key; saveStudyDiaryReplyCache writes the value
     * this reads.
     */
    public String getStudyDiaryReplyCache() {
        return SpUtils.getString(SP_DIARY_REPLY_CACHE, SP_DIARY_REPLY_CACHE);
    }

    /**
     * The draft key uses getSpid rather than getUid, so drafts are separated by that id.
     */
    public static void savePostDairy(String dairy) {
        SpUtils.saveString(SP_POST_DAIRY_DATA, SP_POST_DAIRY_DATA_KEY + BaseApplication.app.getSpid
                (), dairy);
    }

    public static String getPostDairy() {
        return SpUtils.getString(SP_POST_DAIRY_DATA, SP_POST_DAIRY_DATA_KEY + BaseApplication.app
                .getSpid());
    }

    /**
     * The cover photo path sits in the draft file under a fixed key with no id suffix, so one path
     * is shared across accounts.
     */
    public static void savePostDiaryTempCoverPhotoPath(String file) {
        SpUtils.saveString(SP_POST_DAIRY_DATA, SP_POST_TEMP_COVER_PHOTO, file);
    }

    public static String getPostDiaryTempCoverPhotoPath() {
        return SpUtils.getString(SP_POST_DAIRY_DATA, SP_POST_TEMP_COVER_PHOTO);
    }

    /**
     * Keeps a JSON object of picture URL to last position under key "music". The map is parsed as
     * a LinkedHashMap, which keeps JSON order, and once it holds 50 or more entries the first one
     * is dropped before the put. With 50 stored URLs and a new pic, the oldest entry goes and the
     * new one is appended, leaving 50.
     */
    public static void saveMusicAlbumData(String pic, long position) {
        String music_list = SpUtils.getString(SP_MUSIC_ALBUM, "music", "");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(music_list)) {
            LinkedHashMap<Object, Object> hashMap = gson.fromJson(music_list, LinkedHashMap.class);
            if (hashMap != null && hashMap.size() >= 50) {
                // The first entry in iteration order is the earliest inserted. Putting a URL that
                // already exists keeps its old position in that order, so an updated entry is not
                // moved to the end.
                Map.Entry<Object, Object> next = hashMap.entrySet().iterator().next();

                if (next != null) {
                    hashMap.remove(next.getKey());
                }
            }
            // The position is stored as a string because Gson reads a bare JSON number into an
            // untyped map as a Double; the string survives the round trip for Long.valueOf in the
            // reader.
            hashMap.put(pic, String.valueOf(position));
            SpUtils.saveString(SP_MUSIC_ALBUM, "music", gson.toJson(hashMap));
        } else {
            // With nothing stored yet, a fresh map with this single entry is written.
            LinkedHashMap<Object, Object> hashMap = new LinkedHashMap<>();
            hashMap.put(pic, String.valueOf(position));
            SpUtils.saveString(SP_MUSIC_ALBUM, "music", gson.toJson(hashMap));
        }
    }

    /**
     * Returns 0 when nothing is stored, when the URL is absent or when its value is null; a stored
     * value that is not a whole number makes Long.valueOf throw NumberFormatException.
     */
    public static long getMusicAlbumLastPositionByUrl(String pic) {
        String music_list = SpUtils.getString(SP_MUSIC_ALBUM, "music", "");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(music_list)) {
            LinkedHashMap<String, String> hashMap = gson.fromJson(music_list, LinkedHashMap.class);
            if (hashMap != null && hashMap.size() > 0 && hashMap.containsKey(pic)) {
                if (hashMap.get(pic) != null) {
                    return Long.valueOf(hashMap.get(pic).toString());
                }
            }
        }
        return 0;
    }

    /**
     * Read from the SP_USER_INFO file, which clearUserAccount wipes whole.
     */
    public static String getUserPhone() {
        return SpUtils.getString(SP_USER_INFO, SP_USER_PHONE);
    }

    /**
     * Clears every key in the SP_USER_INFO file, not just the phone, then passes the application
     * to WeixinAuthConfig.clear.
     */
    public void clearUserAccount() {
        SpUtils.clearSharedPreferences(SP_USER_INFO);
        WeixinAuthConfig.clear(BaseApplication.app);
    }

    /**
     * 获取注册推送状态
     */
    public boolean getBindPushAccountStatus() {
        // Defaults to false in the default config file until setBindPushAccountStatus stores a
        // value.
        return SpUtils.getBoolean(SP_DEFAULT_CONFIG, SP_PUSH_BIND_STATUS, false);
    }

    /**
     * 保存注册推送状态
     */
    public void setBindPushAccountStatus(boolean status) {
        SpUtils.saveBoolean(SP_DEFAULT_CONFIG, SP_PUSH_BIND_STATUS, status);
    }

    /**
     * 上次注册推送时间
     */
    public long getBindPushTime() {
        // Uses the two-argument getLong, so a missing time comes back as whatever default SpUtils
        // applies.
        return SpUtils.getLong(SP_DEFAULT_CONFIG, SP_PUSH_BIND_TIME);
    }

    /**
     * 保存上次注册推送时间
     */
    public void savePushBindTime(long time) {
        SpUtils.saveLong(SP_DEFAULT_CONFIG, SP_PUSH_BIND_TIME, time);
    }

    /**
     * The old market and old version share the SP_APK file under separate keys.
     */
    public String getOldMarket() {
        return SpUtils.getString(SP_APK, SP_OLD_MARKET);
    }

    public void saveOldMarket(String market) {
        SpUtils.saveString(SP_APK, SP_OLD_MARKET, market);
    }

    public int getOldVersion() {
        return SpUtils.getInt(SP_APK, SP_OLD_VERSION);
    }

    public void saveOldVersion(int code) {
        SpUtils.saveInt(SP_APK, SP_OLD_VERSION, code);
    }

    /**
     * The key carries the live type, for example "SP_LEARNING_TASK_DESC_2" for type 2, so each
     * type keeps its own task text; it is not split by account.
     */
    public String getLearningTask(int liveType) {
        return SpUtils.getString(SP_LEARNING_TASK, SP_LEARNING_TASK_DESC + "_" + liveType);
    }

    public void saveLearningTask(int liveType, String task) {
        SpUtils.saveString(SP_LEARNING_TASK, SP_LEARNING_TASK_DESC + "_" + liveType, task);
    }

    /**
     * Uses the same per-type suffix as the task text, under the TIME prefix.
     */
    public int getLearningTaskTime(int liveType) {
        return SpUtils.getInt(SP_LEARNING_TASK, SP_LEARNING_TASK_TIME + "_" + liveType);
    }

    public void saveLearningTaskTime(int liveType, int time) {
        SpUtils.saveInt(SP_LEARNING_TASK, SP_LEARNING_TASK_TIME + "_" + liveType, time);
    }

    public void saveStudyDiaryReplyCache(String message) {
        SpUtils.saveString(SP_DIARY_REPLY_CACHE, SP_DIARY_REPLY_CACHE, message);
    }

    /**
     * Returns false when no value is stored.
     */
    public boolean isShowIntercom() {
        return SpUtils.getBoolean(SP_INTERCOM_SHOW, SP_INTERCOM_SHOW, false);
    }

    /**
     * Stored per uid with an underscore separator; getPlayVideo defaults to true, so playback is
     * on for an account until this writes false.
     */
    public void savePlayVideo(boolean isPlayVideo) {
        SpUtils.saveBoolean(SP_PLAY_VIDEO, SP_PLAY_VIDEO + "_" + BaseApplication.app.getUid(), isPlayVideo);
    }

    public boolean getPlayVideo() {
        return SpUtils.getBoolean(SP_PLAY_VIDEO, SP_PLAY_VIDEO + "_" + BaseApplication.app.getUid(),true);
    }

    /**
     * The end time uses a literal key, while the duration below uses a constant; both live in the
     * SP_LIVEROOM file.
     */
    public long getLiveroom_dk_endtime() {
        return SpUtils.getLong(SP_LIVEROOM, "SP_LIVEROOM_DK_ENDTIME");
    }

    public void saveLiveroom_dk_endtime(long end) {
        SpUtils.saveLong(SP_LIVEROOM, "SP_LIVEROOM_DK_ENDTIME", end);
    }

    public long getLiveroom_dk_duration() {
        return SpUtils.getLong(SP_LIVEROOM, SP_LIVEROOM_DK_DURATION);
    }

    public void saveLiveroom_dk_duration(long duration) {
        SpUtils.saveLong(SP_LIVEROOM, SP_LIVEROOM_DK_DURATION, duration);
    }

    /**
     * Holds the single instance returned by getInstance.
     */
    private static class InstanceHolder {
        private static final AppSettings INSTANCE = new AppSettings();
    }
}
