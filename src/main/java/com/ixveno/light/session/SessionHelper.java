/*
 * Static helpers that open NIM chat screens and register message handling with the SDK. init
 * registers a forward filter, the revoke filter and a new revoke observer, so calling it twice
 * adds a second observer. The two-argument starters pass a null anchor to the anchored overloads.
 * A P2P start opens a customized chat when the account equals the logged-in user's phone, opens
 * nothing for a robot account, and otherwise opens the standard P2P session.
 */
package com.ixveno.light.session;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;

/**
 * 聊天界面帮助类
 */

public class SessionHelper {
	private static SessionCustomization sessionCustomization;

	private static NIMPopupMenu.MenuItemClickListener menuItemClickListener = new ClearHistoryMenuListener();

	public static final boolean USE_LOCAL_ANTISPAM = true;

	private static SessionCustomization getSessionCustomization() {
        return sessionCustomization;
    }

    /**
     * 消息转发过滤器
     */
    private static void registerForwardFilter(){
        NimUIKit.setMsgForwardFilter(new ForwardMessageFilter());
    }
	/**
	 * 消息撤回过滤器
	 */
	private static void registerRevokeFilter(){
		NimUIKit.setMsgRevokeFilter(new RevokeMessageFilter());
	}

	/**
	 * 设置消息撤回监听器
	 */
	private static void observeRevokeMessages(){
		NimMessageRevokeObserver revokeObserver = new NimMessageRevokeObserver();
		// The observer is created here and not kept; true registers it for revoke events.
		NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);
	}

	public static void init() {
        // 注册转发消息过滤器
        registerForwardFilter();
		// 注册消息撤回过滤器
		registerRevokeFilter();
		// 注册消息撤回监听器
		observeRevokeMessages();
	}

	/**
     * 启动单聊
     */
    public static void startP2PSession(Context context, String account) {
        // A null anchor opens the chat without positioning it on a message.
        startP2PSession(context, account, null);

    }

    /**
     * 启动群聊
     */
    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    /**
     * 启动单聊；与当前用户自己的手机号会话时使用自定义界面，机器人账号不启动
     *
     * @param anchor  定位锚点
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
		// The user record is fetched twice; when it is missing, uid is the empty string and the
		// comparison below uses that.
		String uid = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()) != null ? UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()).getPhone() : "";
        // A matching account opens through startChatting with the static session customization; a
        // robot account fails both tests, so the call returns without opening anything or raising
        // an error.
        if (uid.equals(account)) {
            NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getSessionCustomization(), anchor);
        } else if (NimUIKit.getRobotInfoProvider().getRobotByAccount(account) == null) {
            NimUIKit.startP2PSession(context, account, anchor);
        }
    }

    /**
     * 启动群聊
     *
     * @param anchor  定位锚点
     */
    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        // Passes null as the customization along with the anchor.
        NimUIKit.startTeamSession(context, tid, null, anchor);
    }

    /**
     * 启动群聊
     *
     * @param backToClass 点击返回键退出的activity
     * @param anchor      定位锚点
     */
    public static void startTeamSession(Context context, String tid, Class<? extends Activity> backToClass, IMMessage anchor) {
            // Unlike the other team overload, this one goes through startChatting and passes
            // backToClass along.
            NimUIKit.startChatting(context, tid, SessionTypeEnum.Team, null, backToClass, anchor);
    }
}
