package com.netease.nim.uikit.impl;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.UIKitInitStateListener;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.light.netease.IMCache;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * State of the uikit: the logged-in account, its options, providers and filters, and the chat
 * rooms it is in.
 */
public final class NimUIKitImpl {
    /**
     * The app's one-to-one chat screen, opened by name since the uikit does not depend on the app.
     */
    private static final String P2P_SESSION_ACTIVITY = "com.ixveno.light.msg.activity.P2PConversationActivity";

    private static String account;
    private static boolean initComplete;
    private static UIKitInitStateListener initStateListener;
    private static final UIKitOptions options = new UIKitOptions();
    private static final SessionCustomization commonP2PSessionCustomization = new SessionCustomization();
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();
    private static final RobotInfoProvider robotInfoProvider = new RobotInfoProvider();
    private static ContactChangedObservable contactChangedObservable;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static final Set<String> chatRooms = new HashSet<>();

    private NimUIKitImpl() {
    }

    public static Context getContext() {
        return IMCache.getContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    /**
     * Sets the uikit up for the account that just logged in: custom messages are parsed with the
     * uikit's parser from now on, and the init listener is told.
     */
    public static void loginSuccess(String account) {
        setAccount(account);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomMessageParser());
        initComplete = true;
        if (initStateListener != null) {
            initStateListener.onFinish();
            initStateListener = null;
        }
    }

    public static void logout() {
        account = null;
        initComplete = false;
        chatRooms.clear();
        NimUserInfoCache.getInstance().clear();
        TeamDataCache.getInstance().clear();
    }

    public static boolean isInitComplete() {
        return initComplete;
    }

    /**
     * The listener is told once, when the next login has set the uikit up.
     */
    public static void setInitStateListener(UIKitInitStateListener listener) {
        initStateListener = listener;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }

    /**
     * Online states of other accounts are not followed in this app.
     */
    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    /**
     * None while online states are not followed.
     */
    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return null;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return robotInfoProvider;
    }

    public static synchronized ContactChangedObservable getContactChangedObservable() {
        if (contactChangedObservable == null) {
            contactChangedObservable = new ContactChangedObservable();
        }
        return contactChangedObservable;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static void enterChatRoomSuccess(String roomId) {
        chatRooms.add(roomId);
    }

    public static void exitedChatRoom(String roomId) {
        chatRooms.remove(roomId);
    }

    public static boolean isInChatRoom(String roomId) {
        return chatRooms.contains(roomId);
    }

    /**
     * Opens the chat with an account or team, at the anchor message if one is given. Team chats
     * open the team's home screen (route activity_new_team).
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        if (sessionType == SessionTypeEnum.Team) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("team_id", id);
            RouterUtils.open(context, "activity_new_team", params);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, P2P_SESSION_ACTIVITY);
        intent.putExtra("account", id);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
