/*
 * Static entry point that the app calls for account state, the user and team caches, message
 * filters and opening chats. Each public method hands straight on to NimUIKitImpl or to a cache
 * singleton, and this class keeps no state of its own. Every way of opening a chat ends in
 * NimUIKitImpl.startChatting; only the session type and the customization passed differ.
 */
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Entry point of the uikit for the app.
 */
public final class NimUIKit {

    /**
     * Only static members, so no instance is ever made.
     */
    private NimUIKit() {
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static void logout() {
        NimUIKitImpl.logout();
    }

    /**
     * Names and avatars of accounts.
     */
    public static NimUserInfoCache getUserInfoProvider() {
        // The provider and the observable below return the same NimUserInfoCache singleton, so
        // lookups and change subscriptions share one cache.
        return NimUserInfoCache.getInstance();
    }

    public static NimUserInfoCache getUserInfoObservable() {
        return NimUserInfoCache.getInstance();
    }

    /**
     * As with users, the team provider and the team change observable are the same TeamDataCache
     * instance.
     */
    public static TeamDataCache getTeamProvider() {
        return TeamDataCache.getInstance();
    }

    public static TeamDataCache getTeamChangedObservable() {
        return TeamDataCache.getInstance();
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return NimUIKitImpl.getContactChangedObservable();
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return NimUIKitImpl.getRobotInfoProvider();
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        NimUIKitImpl.setMsgForwardFilter(filter);
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.setMsgRevokeFilter(filter);
    }

    /**
     * @param independent whether the room was entered without an IM login (not done in this app)
     */
    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        // Only the room id is taken from data, so a null data throws NullPointerException here.
        NimUIKitImpl.enterChatRoomSuccess(data.getRoomId());
    }

    public static void exitedChatRoom(String roomId) {
        NimUIKitImpl.exitedChatRoom(roomId);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // P2P chats always use NimUIKitImpl's common P2P customization and never one supplied by
        // the caller.
        NimUIKitImpl.startChatting(context, account, SessionTypeEnum.P2P, NimUIKitImpl.getCommonP2PSessionCustomization(), anchor);
    }

    public static void startTeamSession(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        // Team chats take the caller's customization as given, which may be null.
        NimUIKitImpl.startChatting(context, tid, SessionTypeEnum.Team, customization, anchor);
    }

    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, id, sessionType, customization, anchor);
    }

    /**
     * The chat screens of this app go back to where they were opened from, so backToClass is not
     * needed.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, Class<? extends Activity> backToClass,
                                     IMMessage anchor) {
        // Behaves exactly like the five-argument overload above.
        NimUIKitImpl.startChatting(context, id, sessionType, customization, anchor);
    }
}
