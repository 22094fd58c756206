/*
 * Dispatches each batch of chat room messages for LiveRoomActivity by the string type in each
 * message's remote extension, then forwards the whole batch to the shared message list panel. Text
 * messages carry room events such as watcher counts, room exits with popups, seat and audience
 * list rebuilds, mute orders, mic requests and closing notices; tip messages carry mic permission
 * and owner changes. Handlers read and write the activity's fields directly, and owner.popupWindow
 * holds a single tip: each branch dismisses the showing one before replacing it.
 */
package com.ixveno.light.studyroom.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.ixveno.light.R;
import com.ixveno.light.util.RequestThrottle;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.List;
import java.util.Map;
import java.util.Timer;

import widget.MessageListHolder;

/**
 * Chat room message observer; the click listeners and timer task it creates receive this instance,
 * which carries the owning activity.
 */
class LiveRoomMsgObserver implements Observer<List<ChatRoomMessage>> {
    final LiveRoomActivity owner;

    LiveRoomMsgObserver(LiveRoomActivity liveRoomActivity) {
        this.owner = liveRoomActivity;
    }

    @Override
    public void onEvent(List<ChatRoomMessage> messages) {
        Log.d("自习室房间详情页", "onEvent: " + messages.size());
        // Null or empty batches do nothing, not even forwarding to the panel. A finishing or
        // destroyed activity also returns before any message is handled or forwarded, so no popup
        // is shown on it.
        if (messages != null && !messages.isEmpty()) {
            if (owner.isFinishing() || owner.isDestroyed()) {
                return;
            }
            // Messages are handled in list order, so when one batch holds several events touching
            // the same state, such as two 1009 updates, the last one wins.
            for (int i = 0; i < messages.size(); i++) {
                ChatRoomMessage message = messages.get(i);
                // Text messages carry room events keyed by the extension's type; a message without
                // an extension is passed over here but still reaches the panel at the end.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    Map<String, Object> remoteExtension = message.getRemoteExtension();
                    if (remoteExtension != null) {
                        // A missing or null type skips only this message; continue moves on to the
                        // next one in the batch.
                        if (!remoteExtension.containsKey("type") || remoteExtension.get("type") == null) {
                            continue;
                        }
                        // The type value must be a String, and codes are compared as strings such
                        // as "1001", not as numbers.
                        String type = (String) remoteExtension.get("type");
                        if ("1001".equals(type)) {//观看人数通知
                            if (remoteExtension.containsKey("watchNum")) {
                                // The watchNum value must be an Integer for this unboxing cast.
                                // The new count appears on screen only at the next list rebuild,
                                // where it is copied into the audience-count marker.
                                owner.watchNum = (int) remoteExtension.get("watchNum");
                                if (owner.userRole == 1) {
                                    // Only role 1 asks for a visitor list refresh, and only when
                                    // RequestThrottle allows it; the one-shot task then runs on a
                                    // new Timer thread 5000 ms later, so RequestThrottle decides
                                    // how often count notices lead to a refresh.
                                    if (RequestThrottle.requestPushVisitorList()) {
                                        Timer refreshTimer = new Timer();
                                        refreshTimer.schedule(new RefreshTimerTask(this), 5 * 1000);
                                    }
                                }
                            }
                        } else if ("1002".equals(type)) {
                            // For 1002, roles 1 and 2 stop the timers, leave the RTC channel and
                            // exit the chat room before the identity is read, so this teardown
                            // happens whichever popup follows.
                            if (remoteExtension.containsKey("identity")) {
                                int identity;
                                if (owner.userRole == 2 || owner.userRole == 1) {
                                    owner.disposeTimers();
                                    AliRtcManager.getInstance().leaveChannel();
                                    owner.exitChatRoom();
                                }
                                identity = (int) remoteExtension.get("identity");
                                // identity picks the popup: 2 gives a tip with
                                // ReloadClickListener, 1 a tip with ReloadDetailClickListener
                                // shown only to roles other than 1, and any other value an error
                                // tip with RoomErrorRetryClickListener.
                                if (identity == 2) {
                                    if (remoteExtension.containsKey("msg")
                                            && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                        TextView textView;
                                        textView = (TextView) LayoutInflater.from(owner).inflate(R.layout.popupwindow_tip_textview_video, null);
                                        // Roles 1 and 2 see msg1 when it is non-empty; any other
                                        // role, or an empty msg1, falls back to msg, which the
                                        // enclosing check guarantees is non-empty.
                                        if (remoteExtension.containsKey("msg1")
                                                && !StringUtil.isEmpty((String) remoteExtension.get("msg1"))
                                                && (owner.userRole == 1 || owner.userRole == 2)) {
                                            textView.setText((String) remoteExtension.get("msg1"));
                                        } else {
                                            textView.setText((String) remoteExtension.get("msg"));
                                        }
                                        // While the room-closed dialog from a 1011 event is
                                        // showing, this tip is dropped and the loop moves on to
                                        // the next message, leaving that dialog on top.
                                        if (owner.tipDialog != null && owner.tipDialog.isShowing()) {
                                            continue;
                                        }
                                        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                                            owner.popupWindow.dismiss();
                                        }
                                        owner.popupWindow = new TipPopupWindow(owner, textView, new ReloadClickListener(this), false);
                                        owner.popupWindow.showAtLocation(owner.rootLayout, Gravity.CENTER, 0, 0);
                                    }
                                } else if (identity == 1) {
                                    // Role 1 never gets this tip; other roles see it only when msg
                                    // is non-empty.
                                    if (owner.userRole != 1) {
                                        if (remoteExtension.containsKey("msg")
                                                && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                            TextView textView = (TextView) LayoutInflater.from(owner).inflate(R.layout.popupwindow_tip_textview_video, null);
                                            textView.setText((String) remoteExtension.get("msg"));
                                            if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                                                owner.popupWindow.dismiss();
                                            }
                                            owner.popupWindow = new TipPopupWindow(owner, textView,
                                                    new ReloadDetailClickListener(this),
                                                    false,
                                                    true,
                                                    false);
                                            owner.popupWindow.showAtLocation(owner.rootLayout, Gravity.CENTER, 0, 0);
                                        }
                                    }
                                } else {
                                    String hint;
                                    // The default text is used when the chosen key is missing or
                                    // empty: role 3 reads msg, every other role reads msg1.
                                    if (owner.userRole == 3) {
                                        if (remoteExtension.containsKey("msg")
                                                && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                            hint = (String) remoteExtension.get("msg");
                                        } else {
                                            hint = "自习室异常";
                                        }
                                    } else {
                                        if (remoteExtension.containsKey("msg1")
                                                && !StringUtil.isEmpty((String) remoteExtension.get("msg1"))) {
                                            hint = (String) remoteExtension.get("msg1");
                                        } else {
                                            hint = "自习室异常";
                                        }
                                    }
                                    TextView textView = (TextView) LayoutInflater.from(owner).inflate(R.layout.popupwindow_tip_textview_video, null);
                                    textView.setText(hint);

                                    if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                                        owner.popupWindow.dismiss();
                                    }
                                    owner.popupWindow = new TipPopupWindow(owner, textView, new RoomErrorRetryClickListener(this),
                                            false,
                                            true,
                                            false);
                                    owner.popupWindow.showAtLocation(owner.rootLayout,
                                            Gravity.CENTER, 0, 0);

                                }

                            }
                        } else if ("1004".equals(type)) {//上麦用户信息更新
                            // The liveUserList value is serialised back to JSON and parsed into
                            // RoomUseBO objects; a null parse result leaves every list untouched.
                            if (remoteExtension.containsKey("liveUserList")) {
                                Log.e("自习室房间详情页", "刷新: " + remoteExtension.get("liveUserList"));
                                List<RoomUserBean.RoomUseBO> temp = JsonUtils2.parseJsonToList(JsonUtils2.parseToJson((List) remoteExtension.get("liveUserList")), RoomUserBean.RoomUseBO.class);
                                if (temp != null) {
                                    owner.mcCount = temp.size();
                                    owner.mcList.clear();
                                    int count;
                                    // Seats are capped at maxMicCount and padded with status-0
                                    // placeholders. With maxMicCount 6 and 4 users, mcList gets
                                    // the 4 users plus 2 placeholders and the apply button is
                                    // enabled; with 8 users it keeps the first 6 and disables the
                                    // button, while mcCount stays 8.
                                    count = temp.size() >= owner.maxMicCount ? owner.maxMicCount : temp.size();
                                    List<RoomUserBean.RoomUseBO> roomUseBOS = temp.subList(0, count);
                                    owner.mcList.addAll(roomUseBOS);
                                    if (owner.mcList.size() < owner.maxMicCount) {
                                        for (int j = 0; j < owner.maxMicCount - temp.size(); j++) {
                                            RoomUserBean.RoomUseBO roomUseBO = new RoomUserBean.RoomUseBO();
                                            roomUseBO.setStatus(0);
                                            owner.mcList.add(roomUseBO);
                                        }
                                        owner.updateApplyButton(true);
                                    } else {
                                        owner.updateApplyButton(false);
                                    }
                                    //更新声音状态
                                    for (int j = 0; j < temp.size(); j++) {
                                        // Sound state changes only for entries whose id equals
                                        // this client's uid and only when the message has a status
                                        // key; other users' entries change nothing here.
                                        if (BaseApplication.app.getUid() == temp.get(j).getId()
                                                && remoteExtension.containsKey("status")) {
                                            // With status 1, role 2 closes the speaker icon, shows
                                            // the mic as disabled and mutes the microphone, and
                                            // role 1 resets the RTC role type and sets the mic
                                            // from the entry's userStatus; other roles are left
                                            // untouched.
                                            if ((int) remoteExtension.get("status") == 1) {
                                                if (owner.userRole == 1 || owner.userRole == 2) {
                                                    if (owner.userRole == 2) {//主播收到消息时需要关闭扬声器
                                                        // Each icon's tag is set together with its image, so
                                                        // the tag records the on or off state the icon
                                                        // shows.
                                                        owner.hornIcon.setTag(false);
                                                        owner.hornIcon.setImageResource(R.drawable.live_room_voice_close);

                                                        owner.talkIcon.setTag(false);
                                                        owner.talkIcon.setImageResource(R.drawable.live_room_mic_unenabled);
                                                        AliRtcManager.getInstance().muteMic(true);
                                                    }
                                                    if (owner.userRole == 1) {//管理员收到消息时切换角色类型
                                                        AliRtcManager.getInstance().setRoleType(owner.userRole);
                                                        if (temp.get(j).getUserStatus() == 2) {//状态为非麦时(被禁言 图标变化)
                                                            owner.talkIcon.setTag(false);
                                                            owner.talkIcon.setImageResource(R.drawable.live_room_mic_close);
                                                            AliRtcManager.getInstance().muteMic(true);
                                                        } else {
                                                            owner.talkIcon.setTag(true);
                                                            owner.talkIcon.setImageResource(R.drawable.live_room_mic);
                                                        }

                                                    }
                                                }

                                            } else {//主播收到消息时需要打开扬声器
                                                // Any status other than 1 turns the speaker icon on
                                                // for role 2, then for every role sets the mic from
                                                // userStatus: 2 mutes and shows the closed mic,
                                                // anything else shows the open mic and unmutes.
                                                if (owner.userRole == 2) {
                                                    owner.hornIcon.setTag(true);
                                                    owner.hornIcon.setImageResource(R.drawable.live_room_voice_open);
                                                }
                                                if (temp.get(j).getUserStatus() == 2) {//状态为非麦时(被禁言 图标变化)
                                                    owner.talkIcon.setTag(false);
                                                    owner.talkIcon.setImageResource(R.drawable.live_room_mic_close);
                                                    AliRtcManager.getInstance().muteMic(true);
                                                } else {
                                                    owner.talkIcon.setTag(true);
                                                    owner.talkIcon.setImageResource(R.drawable.live_room_mic);
                                                    AliRtcManager.getInstance().muteMic(false);
                                                }
                                            }
                                        }
                                    }
                                    // waitingMcList is rebuilt from scratch in a fixed order: the
                                    // seats, an audience-count marker at index mcList.size(), then
                                    // the audience list and, when watchNum is over 10, a more
                                    // marker. With 6 seats, 3 audience and watchNum 12 that gives
                                    // 11 items, with the marker at index 6.
                                    owner.waitingMcList.clear();
                                    owner.waitingMcList.addAll(owner.mcList);
                                    RoomUserBean.RoomUseBO audience = new RoomUserBean.RoomUseBO();
                                    audience.setAudienceCountView(true);
                                    audience.setAudienceCount(owner.watchNum);
                                    owner.waitingMcList.add(owner.mcList.size(), audience);
                                    // Without an audience list the rebuild stops at the count
                                    // marker, and no more marker is added even when watchNum is
                                    // over 10.
                                    if (owner.audienceList != null) {
                                        owner.waitingMcList.addAll(owner.audienceList);
                                        if (owner.watchNum > 10) {
                                            RoomUserBean.RoomUseBO more = new RoomUserBean.RoomUseBO();
                                            more.setAudienceMoreView(true);
                                            owner.waitingMcList.add(more);
                                        }
                                    }
                                    owner.mcListAdapter.setList(owner.waitingMcList);

                                }
                            }
                        } else if ("1005".equals(type)) {//通知对应的上麦用户禁言状态
                            // Mute order: all three keys must be present, though only userID and
                            // status are read. It applies only when userID equals this client's
                            // uid, with status 1 muting and any other status unmuting.
                            if (remoteExtension.containsKey("accessToken")
                                    && remoteExtension.containsKey("channelID")
                                    && remoteExtension.containsKey("userID")) {
                                if (BaseApplication.app.getUid() == (int) remoteExtension.get("userID")) {
                                    if (remoteExtension.containsKey("status")) {
                                        if ((int) remoteExtension.get("status") == 1) {
                                            AliRtcManager.getInstance().muteMic(true);
                                        } else {
                                            AliRtcManager.getInstance().muteMic(false);
                                        }
                                    }
                                }
                            }
                        } else if ("1006".equals(type)) {//创建者踢出该用户
                            // Applied only when userID is this client's uid: roles 1 and 2 run the
                            // same teardown as in 1002, then every role gets a tip with msg or the
                            // default kicked-out text and a RefreshClickListener.
                            if (remoteExtension.containsKey("userID")) {
                                Log.e("自习室房间详情页", "被踢: " + remoteExtension.get("userID"));
                                if (BaseApplication.app.getUid() == (int) remoteExtension.get("userID")) {
                                    if (owner.userRole == 2 || owner.userRole == 1) {
                                        owner.disposeTimers();
                                        AliRtcManager.getInstance().leaveChannel();
                                        owner.exitChatRoom();
                                    }
                                    String hint;
                                    if (remoteExtension.containsKey("msg")
                                            && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                        hint = (String) remoteExtension.get("msg");
                                    } else {
                                        hint = "你已被创建者踢出自习室";
                                    }
                                    TextView textView;
                                    textView = (TextView) LayoutInflater.from(owner).inflate(R.layout.popupwindow_tip_textview_video, null);
                                    textView.setText(hint);
                                    if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                                        owner.popupWindow.dismiss();
                                    }
                                    owner.popupWindow = new TipPopupWindow(owner, textView, new RefreshClickListener(this),
                                            false,
                                            true,
                                            false);
                                    owner.popupWindow.showAtLocation(owner.rootLayout,
                                            Gravity.CENTER, 0, 0);
                                }
                            }
                        } else if ("1007".equals(type)) {//停麦通知
                            // For this client only, the paused flag is set before
                            // onMicStateChanged(true) and switchToAudience run. Without a
                            // non-empty msg the tip keeps whatever text the inflated layout holds.
                            if (remoteExtension.containsKey("userID")) {
                                if (BaseApplication.app.getUid() == (int) remoteExtension.get("userID")) {
                                    owner.isPaused = true;
                                    owner.onMicStateChanged(true);
                                    owner.switchToAudience();
                                    TextView textView = (TextView) LayoutInflater.from(owner).inflate(R.layout.popupwindow_tip_textview_video, null);
                                    if (remoteExtension.containsKey("msg")
                                            && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                        textView.setText((String) remoteExtension.get("msg"));
                                    }
                                    if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                                        owner.popupWindow.dismiss();
                                    }
                                    owner.popupWindow = new TipPopupWindow(owner, textView, new DismissPopupClickListener(this), false, true);
                                    owner.popupWindow.showAtLocation(owner.rootLayout, Gravity.CENTER, 0, 0);
                                }
                            }
                        } else if ("1008".equals(type)) {//房主 申请上麦消息
                            // Only role 1 shows the request popup through eventHandler; the userID
                            // is only logged, not compared.
                            if (remoteExtension.containsKey("userID")) {
                                Log.e("自习室房间详情页", "通知房主申请上麦: " + remoteExtension.get("userID"));
                                if (owner.userRole == 1) {
                                    owner.eventHandler.showUpMicNoticePopupWindow();
                                }
                            }
                        } else if ("1009".equals(type)) {//观众列表更新

                            // count and list are read separately, so a message with only count
                            // changes watchNum without rebuilding the list, and the shown count
                            // updates at the next rebuild.
                            if (remoteExtension.containsKey("count")) {
                                owner.watchNum = (int) remoteExtension.get("count");
                            }
                            if (remoteExtension.containsKey("list")) {
                                Log.e("自习室房间详情页", "刷新: " + remoteExtension.get("list"));
                                owner.audienceList = JsonUtils2.parseJsonToList(JsonUtils2.parseToJson((List) remoteExtension.get("list")), RoomUserBean.RoomUseBO.class);
                                // The list is rebuilt with the current seats in the same order as
                                // the 1004 branch; a null parse result leaves audienceList null,
                                // so only the seats and the count marker are shown.
                                owner.waitingMcList.clear();
                                owner.waitingMcList.addAll(owner.mcList);
                                RoomUserBean.RoomUseBO audience = new RoomUserBean.RoomUseBO();
                                audience.setAudienceCountView(true);
                                audience.setAudienceCount(owner.watchNum);
                                owner.waitingMcList.add(owner.mcList.size(), audience);
                                if (owner.audienceList != null) {
                                    owner.waitingMcList.addAll(owner.audienceList);
                                    if (owner.watchNum > 10) {
                                        RoomUserBean.RoomUseBO more = new RoomUserBean.RoomUseBO();
                                        more.setAudienceMoreView(true);
                                        owner.waitingMcList.add(more);
                                    }
                                }
                                owner.mcListAdapter.setList(owner.waitingMcList);
                            }
                        } else if ("1010".equals(type)) {//倒计时五分钟关闭
                            owner.closeSoonTip = new TipPopupWindow(owner, "自习室将在5分钟后关闭");
                            owner.closeSoonTip.showAtLocation(owner.rootLayout, Gravity.CENTER, 0, 0);
                        } else if ("1011".equals(type)) {//自习室已经关闭
                            // The application-wide inLiveRoomPage flag is cleared, the close-soon
                            // tip is dismissed if showing, and the closing dialog is kept in
                            // tipDialog, whose showing state blocks identity-2 tips in 1002.
                            BaseApplication.inLiveRoomPage = false;
                            if (owner.closeSoonTip != null && owner.closeSoonTip.isShowing()) {
                                owner.closeSoonTip.dismiss();
                            }
                            owner.tipDialog = new TipPopupWindow(owner, "开放时间到，自习室关闭", new AutoCloseTipDismissListener(this));
                            owner.tipDialog.showAtLocation(owner.rootLayout, Gravity.CENTER, 0, 0);
                        }
                    }
                } else if (message.getMsgType() == MsgTypeEnum.tip) {
                    Map<String, Object> remoteExtension = message.getRemoteExtension();
                    if (remoteExtension != null) {
                        if (!remoteExtension.containsKey("type") || remoteExtension.get("type") == null) {
                            continue;
                        }
                        String type = (String) remoteExtension.get("type");
                        if ("102".equals(type)) {
                            // 无需处理
                        } else if ("103".equals(type)) {
                            // 无需处理
                        } else if ("104".equals(type)) {//踢下麦
                            // Roles other than 1 record micState 1 and roles 1 and 2 mute the
                            // microphone, so role 1 keeps its micState but is still muted.
                            if (remoteExtension.containsKey("userID")) {
                                if (owner.userRole != 1) {
                                    owner.micState = 1;//非管理员设置禁言状态
                                }
                                if (owner.userRole == 1 || owner.userRole == 2) {
                                    AliRtcManager.getInstance().muteMic(true);
                                }
                            }
                        } else if ("106".equals(type)) {//允许用户上麦
                            // The mirror of 104: micState 0 for roles other than 1, and unmute for
                            // roles 1 and 2.
                            if (remoteExtension.containsKey("userID")) {
                                if (owner.userRole != 1) {
                                    owner.micState = 0;
                                }
                                if (owner.userRole != 1) {
                                    // 无操作
                                }
                                if (owner.userRole == 1 || owner.userRole == 2) {
                                    AliRtcManager.getInstance().muteMic(false);
                                }
                            }
                        } else if ("105".equals(type)) {//向一个用户转让房间角色,转让房主
                            Log.e("自习室房间详情页", "换房主: " + remoteExtension.get("userID"));
                            // When userID is this client's uid it becomes role 1, and the new role
                            // is copied to BaseApplication.clientType, the visitor bean and the
                            // RTC manager before the controls are refreshed; other clients ignore
                            // the message.
                            if (remoteExtension.containsKey("userID")) {
                                if (BaseApplication.app.getUid() == (int) remoteExtension.get("userID")) {//自己成为管理员
                                    owner.userRole = 1;
                                    BaseApplication.clientType = owner.userRole;
                                    owner.visitorBean.setClientRole(owner.userRole);
                                    AliRtcManager.getInstance().setRoleType(owner.userRole);
                                    owner.updateControlVisibility();
                                }
                            }
                        }
                    }
                }
            }
            // After the events are handled, the whole batch, handled or not, goes to the shared
            // chat message panel when one exists, so the chat list shows these messages too.
            ChatRoomMsgListPanel messageListPanel = MessageListHolder.messageListPanel;
            if (messageListPanel != null) {
                messageListPanel.onIncomingMessage(messages);
            }
        }
    }
}
