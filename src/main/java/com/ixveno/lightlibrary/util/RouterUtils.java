package com.ixveno.lightlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.github.mzule.activityrouter.router.Routers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 路由地址工具类
 *
 */
public class RouterUtils {

    public static final String ACTIVITY_MAIN = "ACTIVITY_MAIN";

    public static final String ACTIVITY_PLAYER_VIDEO = "ACTIVITY_PLAYER_VIDEO";//视频播放活动
    public static final String ACTIVITY_PHOTO_GALLERY = "ACTIVITY_PHOTO_GALLERY";//图片浏览

    public static final String ACTIVITY_WEBVIEW = "ACTIVITY_WEBVIEW";//网页

    public static final String ACTIVITY_LIVE = "ACTIVITY_LIVE";


    public static final String ACTIVITY_FEED_DETAIL = "feed_detail";//详情页
    public static final String ACTIVITY_USER_HOME_PAGE_NEW = "ACTIVITY_USER_HOME_PAGE_NEW";//用户主页
    public static final String ACTIVITY_DISCUSSION_GROUP = "ACTIVITY_DISCUSSION_GROUP";//讨论组（群聊）
    public static final String ACTIVITY_CUSTOM_TEAM_CHAT = "ACTIVITY_CUSTOM_TEAM_CHAT";

    public static final String ACTIVITY_CATEGORY_DIARYLIST = "ACTIVITY_CATEGORY_DIARYLIST";//笔记列表
    public static final String ACTIVITY_DIARY_DETAILS = "ACTIVITY_DIARY_DETAILS";//笔记详情
    public static final String ACTIVITY_ANSWERING_ROOM = "ACTIVITY_ANSWERING_ROOM";//答题房间
    public static final String ACTIVITY_ANSWERING_ROOM_MYSELF_LIST = "ACTIVITY_ANSWERING_ROOM_MYSELF_LIST";//我的答题房间
    public static final String ACTIVITY_ANSWERING_ROOM_HISTORY = "ACTIVITY_ANSWERING_ROOM_HISTORY";//答题房间历史记录
    public static final String ACTIVITY_GROUP_BUILDER_FILE_LIST = "ACTIVITY_GROUP_BUILDER_FILE_LIST";//网盘文件列表
    public static final String ACTIVITY_MY_NETDISK = "ACTIVITY_MY_NETDISK";
    public static final String ACTIVITY_GROUP_DIR_FILE_LIST = "ACTIVITY_GROUP_DIR_FILE_LIST";//文件夹中文件列表
    public static final String ACTIVITY_GROUP_MEMBER_FILE_LIST = "ACTIVITY_GROUP_MEMBER_FILE_LIST";//网盘文件列表：群成员
    public static final String ACTIVITY_GROUP_FILE_LIST_UPLOAD = "ACTIVITY_GROUP_FILE_LIST_UPLOAD";//上传文件夹
    public static final String ACTIVITY_GROUP_FILE_LIST_MOVE = "ACTIVITY_GROUP_FILE_LIST_MOVE";//移动文件夹
    public static final String ACTIVITY_QUESTION_POST = "ACTIVITY_QUESTION_POST";//提问
    public static final String ACTIVITY_SCAN_QRCODE = "ACTIVITY_SCAN_QRCODE";//扫一扫
    public static final String ACTIVITY_FORWARDING = "ACTIVITY_FORWARDING";//分享转发功能
    public static final String ACTIVITY_FILE_VIEW_WEB = "ACTIVITY_FILE_VIEW_WEB";//文件加载页
    public static final String ACTIVITY_SHUDONG_INTERCOM_PAGE = "ACTIVITY_SHUDONG_INTERCOM_PAGE";//书洞 互联互通页面

    public static final String ACTIVITY_STUDY_ROOM_DETAIL = "ACTIVITY_STUDY_ROOM_DETAIL";//自习室
    public static final String ACTIVITY_LIVE_BUY = "ACTIVITY_LIVE_BUY";//购买页面


    public static final String ACTIVITY_REPORT = "ACTIVITY_REPORT";//举报

    public static final String ACTIVITY_TEAM_CHAT = "ACTIVITY_TEAM_CHAT";
    public static final String ACTIVITY_QRCODE_LOGIN_PREPARE = "ACTIVITY_QRCODE_LOGIN_PREPARE";//二维码登录

    public static final String ACTIVITY_LGOIN_ENTRY = "ACTIVITY_LGOIN_ENTRY";//帐号
    public static final String ACTIVITY_PASSWORD_SETTING = "activity_password_setting"; //设置密码
    public static final String ACTIVITY_NEW_TEAM = "activity_new_team"; //新版创建团队

    public static final String ACTIVITY_MODIFY_ORG = "activity_modify_org";//修改组织
    public static final String ACTIVITY_TOPIC = "ACTIVITY_TOPIC";//话题
    public static final String ACTIVITY_LAUNDRY_CHANGE_VIDEO = "activity_laundry_change_video";

    public static final String ACTIVITY_FANS_LIST = "ACTIVITY_FANS_LIST"; //粉丝列表

    public static final String ACTIVITY_VLOG_START = "ACTIVITY_VLOG_START"; //vlog 录制

    public static final String ACTIVITY_FOLLOW = "ACTIVITY_FOLLOW"; //关注列表

    public static final String ACTIVITY_LIVE_ROOM = "activity_live_room";

    /**
     * The URI carries notification_setting, not the constant's own spelling.
     */
    public static final String ACTIVITY_NITIFY_SETTING = "notification_setting"; //通知设置

    public static final String ACTIVITY_TEAM_COMMON_INVITE = "ACTIVITY_TEAM_COMMON_INVITE";
    public static final String ACTIVITY_TEAM_CONTRACT_INVITE = "ACTIVITY_TEAM_CONTRACT_INVITE";
    public static final String ACTIVITY_TEAM_RECORD_INVITE = "ACTIVITY_TEAM_RECORD_INVITE";

    public static final String ACTIVITY_ANSWERING_ROOM_LIST = "ACTIVITY_ANSWERING_ROOM_LIST"; //答题房间列表

    /**
     * openWeb builds its URI on this route and passes the page address as the ACTIVITY_URL
     * parameter.
     */
    public static final String ACTIVITY_WEB = "web";

    /**
     * Turns a map into a query string in the map's iteration order. For example, {id=5, name=a b}
     * gives ?id=5&name=a%20b. A null map gives an empty string, but an empty map gives just ?.
     */
    public static String getUrlParamsByMap(Map<String, Object> map) {

        if (map == null) {
            return "";
        }
        StringBuilder tempParams = new StringBuilder();

        tempParams.append("?");
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Only values are percent-encoded; keys go in as given, and a null value becomes
            // empty, as in key=.
            tempParams.append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : Uri.encode(String.valueOf(entry.getValue()))).append("&");
        }
        String params = tempParams.toString();
        // 去掉最后一个&
        if (params.endsWith("&")) {
            params = params.substring(0, params.length() - 1);
        }
        return params;

    }

    public static void initRouters() {
        Class<?> t = null;
        try {
            // Looked up by name at run time. If the class or method is missing, or the call
            // throws, the error is only printed and the method returns normally.
            t = Class.forName("com.github.mzule.activityrouter.router.RouterInit");
            Method p = t.getDeclaredMethod("initIfNeed");
            // setAccessible allows the call even if initIfNeed is not public. The null receiver
            // means it is invoked as a static method.
            p.setAccessible(true);
            p.invoke(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    public static void open(Context context, String type, Map<String, Object> map) {
        Routers.open(context, "light://" + type + getUrlParamsByMap(map));
    }

    public static void openForResult(Context context, String type, HashMap<String, Object> map, int requestCode) {
        // context must be an Activity or the cast throws ClassCastException. The result returns to
        // that activity's onActivityResult with requestCode.
        Routers.openForResult(((Activity) context), "light://" + type + getUrlParamsByMap(map), requestCode);
    }

    /**
     * 打开网页
     * @param url
     */
    public static void openWeb(Context context, String url) {
        // A null or empty url does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            Routers.open(context, "light://" + ACTIVITY_WEB + "?ACTIVITY_URL=" + Uri.encode(url));
        }
    }

    /**
     * 打开活动
     * @param type
     */
    public static void open(Context context, String type) {
        // No query string is added, which gives the same URI as the map overload with a null map.
        Routers.open(context, "light://" + type);
    }
}
