/*
 * Defines the integer codes that name app events and broadcasts, so that a sender and a receiver
 * can agree on a value by name. Most of the codes are compile-time constants. Nine codes are held
 * in private static fields instead. They are read through instance getters on the single INSTANCE
 * object, and five of them are also copied into public constants when the class initializes. The
 * codes fall into loose numeric families, such as 130001 to 130007 and 1000000000 to 1000000013.
 */
package com.ixveno.lightlibrary.common;

public final class EventCodes {
    /**
     * The largest code in the class is 1000000013. It still fits in an int, whose maximum is
     * 2147483647, so the 10000000xx family has room for about 1.1 billion more values.
     */
    public static final int QA_IGNORE_SUCCESS = 1000000001;
    public static final int QA_ASK_SUCCESS = 1000000013;
    public static final int QA_ANSWER_SUCCESS = 1000000000;
    /**
     * The 1300xx family uses every value from 130001 to 130007, so the next free value in it is
     * 130008.
     */
    public static final int EVENT_AUDIENCE_COUNT = 130004;
    public static final int EVENT_MEMBER_COUNT = 130005;
    public static final int EVENT_LIVEROOM_SURFACEVIEW_CLICK = 130006;
    public static final int EVENT_LIVEROOM_AUDIENCE_CLICK = 130007;
    public static final int EVENT_MIC_SUCCESS = 130001;
    public static final int EVENT_MIC_FAIL = 130002;
    public static final int EVENT_MIC_FLOAT_CLICK = 130003;
    /**
     * Report results come in success/fail pairs with adjacent values: 2000006/2000007 for diary
     * reports and 2000008/2000009 for user reports.
     */
    public static final int BROADCAST_STUDY_DIARY_REPORT_SUCCESS = 2000006;
    public static final int BROADCAST_STUDY_DIARY_REPORT_FAIL = 2000007;
    public static final int BROADCAST_USER_REPORT_SUCCESS = 2000008;
    public static final int BROADCAST_USER_REPORT_FAIL = 2000009;
    /**
     * 8004 belongs to the 8001 to 8008 family declared further down, so a new 800x code must avoid
     * it too.
     */
    public static final int EVENT_BIND_PHONE = 8004;
    public static final int EVENT_USER_NOT_LOGIN = 160001;
    public static final int EVENT_OTHER_USER_LOGIN = 160002;
    public static final int EVENT_ACCOUNT_NOT_AVAILABLE = 160003;
    public static final int EVENT_NETWORK_CHANGE = 170005;
    public static final int EVENT_POST_DAIRY_CODE = 170001;
    public static final int EVENT_IMG_UPLOAD_ERROR = 150002;
    public static final int EVENT_POST_IMG_TXT_FINISH = 150003;
    public static final int EVENT_STUDY_DIARY_HAS_DEL = 2000005;
    public static final int EVENT_STUDY_DIARY_DEL_REPLY_SUCCESS = 2000100;
    public static final int EVENT_CODE_STUDY_DIARY_DEL_FAIL = 2000001;
    public static final int EVENT_CODE_STUDY_DIARY_LIKE = 2000002;
    public static final int EVENT_CODE_STUDY_DIARY_LIKE_CANCLE = 2000101;
    public static final int EVENT_CODE_REPLY_LIKE = 2000010;
    public static final int EVENT_CODE_REPLY_LIKE_CANCLE = 2000011;
    /**
     * Differs from BROADCAST_STUDY_DIARY_REPORT_SUCCESS (2000006), so a receiver can tell the two
     * events apart, and one switch can have a case label for both.
     */
    public static final int EVENT_STUDY_DIARY_REPLY_SUCCESS = 2000012;
    public static final int EVENT_CODE_HELLO_REPLY = 180001;
    public static final int EVENT_CODE_HELLO_SHIELDCHAT = 180002;
    public static final int EVENT_CODE_DYNAMIC_ZAN = 200001;
    public static final int EVENT_CODE_DYNAMIC_CANCLE_ZAN = 200002;
    public static final int EVENT_CODE_REPLY_REPORT_SUCCESS = 4000001;
    public static final int EVENT_CODE_REPLY_REPORT_FAIL = 4000002;
    public static final int EVENT_CODE_TEAM_JOIN_SUCCESS = 5009;
    public static final int EVENT_CODE_REPORT_TEAM = 999999;
    /**
     * The 10000000xx family is spread across the class, from the QA codes at the top through the
     * channel, album and live codes below. It uses each value from 1000000000 to 1000000013 once,
     * so 1000000014 is the next free one.
     */
    public static final int EVENT_HELP_REPLY_READ = 1000000008;
    public static final int EVENT_TEAM_CHANNEL_UPDATE = 5010;
    public static final int EVENT_TEAM_CHANNEL_DEL = 5011;
    /**
     * The getters below are instance methods, so they are called through this object, as in
     * EventCodes.INSTANCE.getCHARGE_SUCCESS_CODE(). They read static fields, so every call returns
     * the same class-wide value.
     */
    public static final EventCodes INSTANCE = new EventCodes();
    /**
     * The constructor is private, so INSTANCE stays the only object of this class.
     */
    private EventCodes() {
    }
    /**
     * In the 900000xx family, the values 90000003 to 90000005 and 90000007 are not used in this
     * class.
     */
    public static final int SP_LIVE_CHAT_ROOM_HISTORY_MESSAGE = 90000002;
    public static final int SP_LIVE_END = 90000001;
    public static final int SW_CONNECT_LOSS = 90000009;
    public static final int EVENT_CODE_INTERCOM_IM_MSG_CALLBACK = 90000006;
    public static final int EVENT_CODE_INTERCOM_FINISH_SELF = 90000008;
    public static final int EVENT_CODE_INTERCOM_WALL_MSG = 90000010;
    public static final int EVENT_CODE_INTERCOM_AUTO_SEARCH = 90000011;
    public static final int EVENT_CHANNEL_USER_UPDATE = 3004;
    public static final int EVENT_NEW_VERSION = 3007;
    public static final int EVENT_RECORD_UPDATE = 3006;
    /**
     * These codes are private and reachable through the getters, and the five that Kotlin callers
     * read by name also through the public constants below. Neither is a constant expression, so
     * these values cannot be switch case labels and must be compared with if/else.
     */
    private static int mainStepCoverVideoFinishCode_prod = 300001;
    private static int mainStepAchievementsFinishCode_prod = 300002;
    private static int addVideoPictureCode_prod = 300003;
    private static int processEffortFinishCode_prod = 300004;
    private static int myOnedayFinishCode_prod = 300005;
    private static int selfIntroduceFinishCode_prod = 300006;
    /**
     * Codes 300001 to 300007 are used only by these private fields and the constants that copy
     * them.
     */
    private static int templateEditCode_prod = 300007;
    /**
     * 5008 lies inside the public 5001 to 5011 team family. The only public constant that holds it
     * is EVENT_TEAM_FEEDLIST, which copies this field.
     */
    private static int teamFeedlistCode_prod = 5008;
    /**
     * 80000004 fills the gap between EVENT_CLOSE_ROOM_DETAIL (80000003) and
     * LIVE_ROOM_FOLLOW_SUCCESS (80000005). It can be read only through getCHARGE_SUCCESS_CODE.
     */
    private static int chargeSuccessCode_prod = 80000004;
    /**
     * Each constant reads its private field by simple name, which Java allows only after that
     * field's declaration, so these lines must stay below the fields they copy. The value is taken
     * once, when the class initializes.
     */
    public static final int EVENT_ADD_VIDEO_PICTURE = addVideoPictureCode_prod;
    public static final int EVENT_PROCESS_EFFORT_FINISH = processEffortFinishCode_prod;
    public static final int EVENT_MY_ONEDAY_FINISH = myOnedayFinishCode_prod;
    public static final int EVENT_TEMPLATE_EIDT = templateEditCode_prod;
    public static final int EVENT_TEAM_FEEDLIST = teamFeedlistCode_prod;

    /**
     * Four codes have no public constant and can be read only through getters: this one,
     * getEVENT_MAIN_STEP_ACHIEVEMENTS_FINISH, getEVENT_SELF_INTRODUCE_FINISH and
     * getCHARGE_SUCCESS_CODE. The 'this.' prefix on a static field still reads the single
     * class-wide value.
     */
    public final int getEVENT_MAIN_STEP_COVER_VIDEO_FINISH() {
        return this.mainStepCoverVideoFinishCode_prod;
    }

    public final int getEVENT_MAIN_STEP_ACHIEVEMENTS_FINISH() {
        return this.mainStepAchievementsFinishCode_prod;
    }

    /**
     * Returns 300004, the same value as EVENT_PROCESS_EFFORT_FINISH, because both come from
     * processEffortFinishCode_prod and nothing in the class reassigns that field.
     */
    public final int getEVENT_PROCESS_EFFORT_FINISH() {
        return this.processEffortFinishCode_prod;
    }

    public final int getEVENT_ADD_VIDEO_PICTURE() {
        return this.addVideoPictureCode_prod;
    }

    public final int getEVENT_MY_ONEDAY_FINISH() {
        return this.myOnedayFinishCode_prod;
    }

    public final int getEVENT_SELF_INTRODUCE_FINISH() {
        return this.selfIntroduceFinishCode_prod;
    }

    public final int getEVENT_TEMPLATE_EIDT() {
        return this.templateEditCode_prod;
    }

    public final int getEVENT_TEAM_FEEDLIST() {
        return this.teamFeedlistCode_prod;
    }

    public final int getCHARGE_SUCCESS_CODE() {
        return this.chargeSuccessCode_prod;
    }
    public static final int EVENT_DELETE_SUCCESS_LAUNDRY = 9003;
    public static final int EVENT_FORWARD_EDIT = 6001;
    public static final int EVENT_PROGRESS_UPDATE = 7001;
    public static final int EVENT_CHECK_FAILD = 7002;
    public static final int EVENT_DELETE_FAIL_LAUNDRY = 9007;
    public static final int NO_POINT = 7003;
    public static final int EVENT_GIVE_UP_UPLOAD = 50000001;
    public static final int EVENT_VISITOR_LOGIN = 120000;
    /**
     * Codes from different families sit side by side, and only the value tells them apart, so a
     * new code must be checked against the whole class. For example, 3012 is unused between
     * EVENT_THUMUP_FOLLOW_FAIL (3010) and EVENT_THUMUP_FOLLOW_LOADING (3013).
     */
    public static final int EVENT_THUMUP_UNFOLLOW_FAIL = 3008;
    public static final int EVENT_THUMUP_UNFOLLOW_SUCCESS = 3009;
    public static final int EVENT_THUMUP_FOLLOW_SUCCESS = 3011;
    public static final int EVENT_THUMUP_FOLLOW_FAIL = 3010;
    public static final int EVENT_THUMUP_FOLLOW_LOADING = 3013;

    public static final int EVENT_TARGET_CHANGE = 4002;
    public static final int EVENT_TEAM_CHANGE_AVATAR = 5001;
    public static final int EVENT_TEAM_UPDATE_INTOR = 5002;
    public static final int EVENT_TEAM_DISMISS_QUIT = 5003;
    public static final int EVENT_GROUP_FILE_MOVE = 5004;
    public static final int EVENT_GROUP_FILE_UPLOAD = 5005;
    public static final int EVENT_TEAM_NAME_CHANGE = 5006;
    public static final int EVENT_TEAM_FILE_CLOSE = 5007;

    public static final int EVENT_MODIFY_USER_INFO = 8001;
    public static final int EVENT_MODIFY_NAME = 8002;
    public static final int EVENT_MODIFY_ORG = 8003;
    public static final int EVENT_HANDLESHIP_FAIL = 8005;
    public static final int EVENT_HANDLESHIP_APPLY_SUCCESS = 8006;
    public static final int EVENT_HANDLESHIP_DEL_FRIEND = 8007;
    public static final int EVENT_HANDLESHIP_ACCEPT = 8008;
    public static final int EVENT_BIND_BANK_CARD_SUCCESS = 4370;
    public static final int HOME_PAGE_SHOP_FRESH = 4369;

    public static final int CHANNEL_UPDATE = 1000000003;
    public static final int CHANNEL_UNREAD_CHANGED = 1000000012;
    public static final int SEND_MSG_TO_SERVICE = 1000000011;
    public static final int EVENT_SP_QA_CARD = 1000000002;
    public static final int EVENT_CLOSE_ROOM_DETAIL = 80000003;
    public static final int EVENT_ALBUM_READ = 80000001;
    public static final int EVENT_ALBUM_MUSIC_READ = 80000007;
    public static final int EVENT_ALBUM_POST_SUCCESS = 1000000005;
    public static final int EVENT_ALBUM_DELETE_SUCCESS = 1000000006;
    public static final int EVENT_ALBUM_EDIT_SUCCESS = 1000000007;
    public static final int EVENT_LIVE_EDIT_SUCCESS = 1000000010;
    public static final int EVENT_LIVE_DELETE_SUCCESS = 1000000009;
    public static final int EVENT_VLOG_CREATE_SUC = 60000001;
    public static final int EVENT_EXPOSURE_FEED_SUCCESS = 70000001;
    public static final int EVENT_EXPOSURE_FEED_FAIL = 70000002;
    public static final int LIVE_ROOM_FOLLOW_SUCCESS = 80000005;
    public static final int LIVE_ROOM_CLOSE = 80000006;
    public static final int CHANNEL_ONLINE_UPDATE = 1000000004;
    public static final int EVENT_NETDISK_FILE_MOVE = 110000;
    public static final int EVENT_NETDISK_LOGIN_SUCCESS = 110001;
    public static final int EVENT_NEW_FILE_UPLOADED = 110002;
    public static final int EVENT_NEW_ANOUCEMENT_UPLOADED = 110003;
    public static final int EVENT_FOLLOW_TOPIC = 140001;
    public static final int EVENT_UNFOLLOW_TOPIC = 140002;
	/**
	 * The 100x reply family in use is 1006 to 1009, with 1023 kept separately for keyword search.
	 */
	public static final int EVENT_FOLLOW_REPLY_SUC = 1007;
    public static final int EVENT_FIND_REPLY_SUC = 1008;
    public static final int EVENT_DIARY_REPLY_SUC = 1006;
    public static final int EVENT_SHARE_STUDY_DIARY_SUC = 1009;
    public static final int EVENT_SEARCH_KEYWORD = 1023;

    // IM
        public static final int EVENT_SHARE_SCUCCESS_YUNXIN = 10000;
    /**
     * IM share results: 10000 marks success and 10001 a panel update, while 11111 and 11112 mark
     * failure and exception.
     */
    public static final int EVENT_UPDATE_PANEL_YUNXIN = 10001;
    public static final int EVENT_SHARE_FAIL_YUNXIN = 11111;
    public static final int EVENT_SHARE_EXCEPTION_YUNXIN = 11112;


}
