/*
 * Static helpers around the NIM message service: storing a local-only tip in a one-to-one session,
 * sending a message whose callback may be null, and sending a team custom notification that
 * carries a JSON-serialized update bean plus a push payload. Sending is asynchronous; results
 * reach the caller through DelegatingCallback, while team notifications report through
 * TeamUpdateCallback instead. The methods share no state.
 */
package com.ixveno.lightlibrary.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.LocalTeamUpdateBean;
import com.ixveno.lightlibrary.db.entity.IMTeam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImMessageUtils {

    public ImMessageUtils() {
    }

    public static void saveP2PStrangerTipMessage2Local(String tip, String remoteIMAccount,
                                                       BaseApplication app, String localAccount) {
        // Null or empty tip text saves nothing.
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        Map<String, Object> content = new HashMap<>(1);
        content.put("content", tip);
        IMMessage tipMessage = MessageBuilder.createTipMessage(remoteIMAccount, SessionTypeEnum.P2P);
        tipMessage.setRemoteExtension(content);
        CustomMessageConfig config = new CustomMessageConfig();
        // Keeps this local tip from raising the session's unread count.
        config.enableUnreadCount = false;
        tipMessage.setConfig(config);
        tipMessage.setContent(tip);
        // Marked as succeeded because the tip is only stored locally, never sent.
        tipMessage.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(tipMessage, true);
    }

    public static void sendMsg(IMMessage message, RequestCallback callback) {
        // The wrapper lets callers pass a null callback without a null check here.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new DelegatingCallback(callback));
    }

    public static void uploadTeamFile(IMTeam imTeam, String apnsText, LocalTeamUpdateBean bean) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(imTeam.getTeamID());
        notification.setSessionType(SessionTypeEnum.Team);
        // Writes the team ID into the caller's bean before serializing, so the JSON content
        // carries it.
        bean.setTeamID(imTeam.getTeamID());
        String data = new Gson().toJson(bean);
        notification.setContent(data);
        notification.setSendToOnlineUserOnly(false);
        notification.setApnsText(apnsText);
        Map<String, Object> map = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            // String concatenation turns a null team name into the text "null" instead of failing.
            json.put("title", "" + imTeam.getName());
            json.put("body", apnsText);
            JSONObject apsObj = new JSONObject();
            apsObj.put("alert", json);
            // Resulting payload shape: {"apsField":{"alert":{"title":name,"body":apnsText}}}.
            map.put("apsField", apsObj);
            notification.setPushPayload(map);
            // On success TeamUpdateCallback posts event 110002 with the bean; failures and
            // exceptions are ignored.
            NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new TeamUpdateCallback(bean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
