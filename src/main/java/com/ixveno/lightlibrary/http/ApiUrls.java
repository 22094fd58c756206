/*
 * Holds the server and share-page addresses that requests and share links are built from.
 * Server-side paths derive from BASE_URL, which the light.server system property can override when
 * the class loads, while the share, download and image addresses are fixed. The helper methods
 * read the current user's values from BaseApplication.app, so they can only be called once that
 * application object exists.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.BaseApplication;

public class ApiUrls {

    /**
     * Read once at class initialisation, so changing the property later affects neither this value
     * nor the constants concatenated from it below; Retrofit also rejects a base URL that does not
     * end in a slash.
     */
    public static final String BASE_URL = System.getProperty("light.server", "http://203.0.113.10:8088/");

    public static final String SERVER_PROTOCOL = "http://";

    /**
     * Appends the user id and token as query parameters unless the URL already contains
     * "?userID=", so a second call on its own output adds nothing; for example "a/b" becomes
     * "a/b?userID=" + spid + "&userKey=" + token.
     */
    public static String getCommonUrl(String url) {
        if (!url.contains("?userID=")) {
            url = url + "?userID=" + BaseApplication.app.getSpid() + "&userKey=" + BaseApplication.app.getToken();
        }
        return url;
    }

    //|=======================================================================================================================|
    //|                                                     上传至OSS相关接口                                                   |
    //|=======================================================================================================================|

    /**
     * Java后台回调地址
     */
    public static final String callbackAddress = BASE_URL + "old-demo/oss/callback";

    /**
     * STS鉴权授权地址
     */
    public static final String stsServer = BASE_URL + "old-demo/oss/sts";

    /**
     * Fixed OSS endpoint that does not depend on BASE_URL.
     */
    public static final String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";

    /**
     * 目录
     */
    public static final String bucket = "demo-test";

    /**
     * 图片二级域名
     */
    public static final String IMAGE_SERVER = "demotest-imgservice";

    //|=======================================================================================================================|
    //|                                                      分享相关接口                                                       |
    //|=======================================================================================================================|

    /**
     * 富文本编辑器地址
     */
    public static final String editorUrl = "http://activity.demo.example/TEST/Richtext/index.html";

    /**
     * Shared prefix of the share-page and web-client addresses below; SHARE_TEST adds the share
     * folder that the feed, group and comment templates use.
     */
    private static final String SHARE_URL = "http://activity.demo.example/";
    private static final String SHARE_TEST = SHARE_URL + "MonkeyLightShare/TestReleased/";

    public static final String WEB_CLIENT_URL = SHARE_URL + "ServiceProviderWebProject/TestReleased/index.html";

    /**
     * Format template whose placeholders are, in order, user id (%d), feed id (%s), app version
     * code (%d) and device OS (%s); getFeedDetailShareUrl fills all four.
     */
    public static final String FEED_DETAIL_SHARE_URL = SHARE_TEST + "feedDetail.html?userID=%d&feedID=%s&appVersionCode=%d&deviceOS=%s";

    /**
     * Each group and comment template takes two integer arguments for String.format, the user id
     * and then the group or reply id; for example, user 5 and group 12 give
     * punchGroup.html?userID=5&groupID=12.
     */
    public static final String PUNCH_GROUP_SHARE_URL = SHARE_TEST + "punchGroup.html?userID=%d&groupID=%d";

    public static final String ORDINARY_GROUP_SHARE_URL = SHARE_TEST + "ordinaryGroup.html?userID=%d&groupID=%d";

    public static final String CONTRACT_GROUP_SHARE_URL = SHARE_TEST + "contractGroup.html?userID=%d&groupID=%d";

    public static final String TRANSMIT_COMMENT_SHARE_URL = SHARE_TEST + "transmitComment.html?userID=%d&replyID=%d";

    private static final String ACTIVITY_URL = "http://activity.demo.example/";
    /**
     * Prefix for PAN_URL.
     */
    private static final String DOWNLOAD_TEST = ACTIVITY_URL + "MonkeyLightUpload/TestReleased/";

    public static final String PAN_URL = DOWNLOAD_TEST + "pageIndex.html";

    public static final String INTERCOM_NOTICE_URL = ACTIVITY_URL + "civilizedPledge/publicrules.html";

    /**
     * 获取帖子分享地址
     */
    public static final String getFeedDetailShareUrl(String feedID) {
        // The Object array is passed as the varargs array. getUid and getApkVersionCode must yield
        // integer types, because %d throws IllegalFormatConversionException for anything else; for
        // example, uid 5, feedID "f1" and version 30 give
        // feedDetail.html?userID=5&feedID=f1&appVersionCode=30&deviceOS=Android.
        return String.format(FEED_DETAIL_SHARE_URL, new Object[]{BaseApplication.app.getUid(), feedID, BaseApplication.app.getApkVersionCode(), "Android"});
    }

    /**
     * Mutable static, so a reassignment anywhere changes the icon that every later reader gets.
     */
    public static String shareLogoIconUrl = "http://demotest-imgservice.cdn.example/image/share/logo.png";

    public static String shareTreeholeUrl = "http://demotest-imgservice.cdn.example/image/share/icon_tree_hole.png";

    /**
     * 获取分享地址
     */
    public static final String getShareUrl(int shareType, String shareID) {
        // Built by concatenation instead of from FEED_DETAIL_SHARE_URL, so the link carries
        // shareType and shareID in place of the feed and version fields; for example, type 2 and
        // id "abc" give ...feedDetail.html?userID=<uid>&shareType=2&shareID=abc.
        String TEST = "http://activity.demo.example/MonkeyLightShare/TestReleased/feedDetail.html?userID=" + BaseApplication.app.getUid()
                + "&shareType=" + shareType + "&shareID=" + shareID;
        return TEST;
    }

    //|=======================================================================================================================|
    //                                         学习单元 答疑锦囊链接地址 & 契约单规则说明链接地址                                           |
    //|=======================================================================================================================|
    public static String groupQaUrl = BASE_URL + "groupQa/notice.html?";

    /**
     * 获取学习单元 答疑锦囊链接地址
     */
    public static String getTeamAnswerUrl(int userID, int groupID, int amount) {
        // groupQaUrl already ends in "?", so the parameters are appended directly; userID 5,
        // groupID 7 and amount 3 give groupQaUrl + "userID=5&groupID=7&amount=3". groupQaUrl is a
        // non-final static, so a reassignment changes this result.
        return groupQaUrl + "userID=" + userID + "&groupID=" + groupID + "&amount=" + amount;
    }

    /**
     * 获取契约单规则说明
     */
    public static String getContractRuleUrl() {
        // Recomputed on each call, but it yields the same value every time because BASE_URL is
        // final.
        return BASE_URL + "learningGroup/rule.html";
    }

}
