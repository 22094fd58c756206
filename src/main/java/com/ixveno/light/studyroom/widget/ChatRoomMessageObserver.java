/*
 * Reacts to each batch of incoming chat-room messages. For text and tip messages whose remote
 * extension has a non-null "type", the matched code updates the shared LiveFloatWindow (its
 * counters, user lists and the static client type). The same codes drive AliRtcManager channel,
 * role and microphone calls, and can show toasts or popups or make the window leave the room.
 * Codes are matched as exact strings, and any other value is ignored. Once every message in a
 * non-empty batch has been handled, the whole batch, whatever its message types, is passed to the
 * panel in MessageListHolder if one is set.
 */
package com.ixveno.light.studyroom.widget;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.R;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.List;
import java.util.Map;

import widget.MessageListHolder;

 /**
  * Every branch reads or writes the single LiveFloatWindow given to the constructor, so one
  * observer serves exactly one window.
  */
 class ChatRoomMessageObserver implements Observer<List<ChatRoomMessage>> {
     final LiveFloatWindow liveFloatWindow;

     ChatRoomMessageObserver(LiveFloatWindow liveFloatWindow) {
         this.liveFloatWindow = liveFloatWindow;
     }

     @Override
     public void onEvent(List<ChatRoomMessage> messages) {
         // A null or empty batch is dropped whole, so the message panel below is not notified
         // either.
         if (messages != null && !messages.isEmpty()) {
             for (int i = 0; i < messages.size(); i ++) {
                 IMMessage chatRoomMessage = messages.get(i);
                 if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
                     Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
                     // The cast to String throws ClassCastException if "type" arrives as any other
                     // object type.
                     if (remoteExtension != null && remoteExtension.containsKey("type") && remoteExtension.get("type") != null) {
                         String type = (String) remoteExtension.get("type");
                         if ("1001".equals(type)) {
                             if (remoteExtension.containsKey("watchNum")) {
                                 // Casting the Object to int unboxes it, so watchNum must arrive
                                 // as an Integer; a null value here would throw
                                 // NullPointerException.
                                 liveFloatWindow.watchNum = (int) remoteExtension.get("watchNum");
                             }
                         } else if ("1002".equals(type)) {
                             if (remoteExtension.containsKey("identity")) {
                                 Log.e("xxx", "解散: " + remoteExtension.get("identity"));
                                 // The RTC channel is left for every identity before identity is
                                 // checked. When "msg" turns out empty, the channel is gone but
                                 // leaveRoom is not called.
                                 AliRtcManager.getInstance().leaveChannel();
                                 if ((int) remoteExtension.get("identity") == 2) {
                                     // leaveRoom runs only when "msg" is non-empty. "msg" is
                                     // required even if "msg1" is present.
                                     if (remoteExtension.containsKey("msg") && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                         View tipView = LayoutInflater.from(BaseApplication.app).inflate(R.layout.popupwindow_tip_textview_video, null);
                                         if (remoteExtension.containsKey("msg1") && !StringUtil.isEmpty((String) remoteExtension.get("msg1"))) {
                                             // Client types 1 and 2 see "msg1", and all others see
                                             // "msg". For example, clientType 3 with both keys set
                                             // shows "msg".
                                             if (LiveFloatWindow.clientType == 1 ||  LiveFloatWindow.clientType == 2) {
                                                 ((TextView) tipView).setText((String)remoteExtension.get("msg1"));
                                                 BaseApplication.app.showToast((String)remoteExtension.get("msg1"), false);
                                             } else {
                                                 ((TextView) tipView).setText((String)remoteExtension.get("msg"));
                                                 BaseApplication.app.showToast((String)remoteExtension.get("msg"), false);
                                             }
                                         } else {
                                             ((TextView) tipView).setText((String)remoteExtension.get("msg"));
                                             BaseApplication.app.showToast((String)remoteExtension.get("msg"), false);
                                         }
                                         liveFloatWindow.leaveRoom();
                                     }
                                 } else {
                                     // When identity is not 2, a type 1 client stays in the room.
                                     // Other types leave only when "msg" is non-empty.
                                     if (LiveFloatWindow.clientType != 1) {
                                         if (remoteExtension.containsKey("msg") && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                             BaseApplication.app.showToast((String) remoteExtension.get("msg"), false);
                                             liveFloatWindow.leaveRoom();
                                         }
                                     }
                                 }
                             }
                         } else if ("1004".equals(type)) {
                             if (remoteExtension.containsKey("liveUserList")) {
                                 // The raw list is serialized to JSON and parsed back, so each
                                 // element becomes a RoomUserBean.RoomUseBO.
                                 List<RoomUserBean.RoomUseBO> useBOS = JsonUtils2.parseJsonToList(JsonUtils2.parseToJson((List) remoteExtension.get("liveUserList")), RoomUserBean.RoomUseBO.class);
                                 if (useBOS != null) {
                                     liveFloatWindow.userCount = useBOS.size();
                                     // roomUsers is cleared and refilled in place rather than
                                     // reassigned, so anything holding that list sees the new
                                     // contents; userCount follows the size, e.g. three entries
                                     // give 3.
                                     liveFloatWindow.roomUsers.clear();
                                     liveFloatWindow.roomUsers.addAll(useBOS);
                                 }
                             }
                         } else if ("1006".equals(type)) {
                             if (remoteExtension.containsKey("userID")) {
                                 Log.e("xxx", "被踢: " + remoteExtension.get("userID"));
                                 // Only the client whose uid equals userID reacts. The default
                                 // text is replaced by "msg" only when "msg" is non-empty.
                                 if (BaseApplication.app.getUid() == (int)(remoteExtension.get("userID"))) {
                                     String msg = "你已被创建者踢出自习室";
                                     if (remoteExtension.containsKey("msg") && !StringUtil.isEmpty((String) remoteExtension.get("msg"))) {
                                         msg = (String) remoteExtension.get("msg");
                                     }
                                     BaseApplication.app.showToast(msg, false);
                                     // Types 1 and 2 also stop the window timer, set the
                                     // application-wide client type to 3 and leave the RTC
                                     // channel. Every kicked client then leaves the room, whatever
                                     // its type.
                                     if (LiveFloatWindow.clientType == 2 || LiveFloatWindow.clientType == 1) {
                                         liveFloatWindow.disposeTimer();
                                         BaseApplication.clientType = 3;
                                         AliRtcManager.getInstance().leaveChannel();
                                     }
                                     liveFloatWindow.leaveRoom();
                                 }
                             }
                         } else if ("1007".equals(type)) {
                             if (remoteExtension.containsKey("userID")) {
                                 if (BaseApplication.app.getUid() == (int) remoteExtension.get("userID")) {
                                     BaseApplication.app.showToast(R.string.string_force_down, false);
                                     // readTimingRecordId runs while clientType still holds its
                                     // previous value.
                                     liveFloatWindow.readTimingRecordId();
                                     // clientType is static, so this instance-style write changes
                                     // the value for every LiveFloatWindow. It is then copied into
                                     // BaseApplication so both fields hold 3.
                                     liveFloatWindow.clientType = 3;
                                     BaseApplication.clientType = liveFloatWindow.clientType;
                                     // Both static client types are already 3 when switchToAudience
                                     // runs.
                                     liveFloatWindow.switchToAudience();
                                 }
                             }
                         } else if ("1009".equals(type)) {
                             if (remoteExtension.containsKey("list")) {
                                 // Replaces the audienceList reference with a freshly parsed list,
                                 // unlike roomUsers, which is refilled in place.
                                 liveFloatWindow.audienceList = JsonUtils2.parseJsonToList(JsonUtils2.parseToJson((List) remoteExtension.get("list")), RoomUserBean.RoomUseBO.class);
                             }
                         } else if ("1010".equals(type)) {
                             // The popup anchors on the top activity's decor view, so a top
                             // activity must exist when this message arrives.
                             TipPopupWindow popupWindow = new TipPopupWindow(BaseApplication.app.getTopActivity(), "自习室将在5分钟后关闭");
                             popupWindow.showAtLocation(BaseApplication.app.getTopActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                         } else if ("1011".equals(type)) {
                             // Shown like the 1010 popup, but it also gets a RoomCloseTipListener
                             // built from this observer.
                             TipPopupWindow popupWindow = new TipPopupWindow(BaseApplication.app.getTopActivity(), "开放时间到，自习室关闭", new RoomCloseTipListener(this));
                             popupWindow.showAtLocation(BaseApplication.app.getTopActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                         }
                     }
                 } else if (chatRoomMessage.getMsgType() == MsgTypeEnum.tip) {
                     Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
                     if (remoteExtension != null && remoteExtension.containsKey("type") && remoteExtension.get("type") != null) {
                         String type = (String) remoteExtension.get("type");
                         // Tip types 102, 103 and 101 are recognized but change nothing here; they
                         // still reach the panel with the rest of the batch.
                         if ("102".equals(type) || "103".equals(type)) {

                         } else if ("104".equals(type)) {  //设置成员状态回调
                             if (remoteExtension.containsKey("userID")) {
                                 // The RTC role is reapplied from the current static clientType,
                                 // and client types 1 and 2 then have their microphone muted.
                                 AliRtcManager.getInstance().setRoleType(liveFloatWindow.clientType);
                                 if (LiveFloatWindow.clientType == 1 ||  LiveFloatWindow.clientType == 2) {
                                     AliRtcManager.getInstance().muteMic(true);
                                 }
                             }
                         } else if ("101".equals(type)) {

                         } else if ("106".equals(type)) {
                             if (remoteExtension.containsKey("userID")) {
                                 if (LiveFloatWindow.clientType == 1 ||  LiveFloatWindow.clientType == 2) {
                                     // Undoes the 104 mute for client types 1 and 2; other types
                                     // are untouched.
                                     AliRtcManager.getInstance().muteMic(false);
                                 }
                             }
                         } else if ("105".equals(type)) {  //转移房主
                             Log.e("All", "换房主: " + remoteExtension.get("userID"));
                             // All three keys must be present. The local client becomes type 1,
                             // with its RTC role updated to match, only when its uid equals
                             // userID.
                             if (remoteExtension.containsKey("userID") && remoteExtension.containsKey("pushUrl")
                                     && remoteExtension.containsKey("pullUrl")) {
                                 String pushUrl = (String) remoteExtension.get("pushUrl");
                                 String pullUrl = (String) remoteExtension.get("pullUrl");
                                 if (BaseApplication.app.getUid() == (int) remoteExtension.get("userID")) { //新房主
                                     liveFloatWindow.clientType = 1;
                                     BaseApplication.clientType = liveFloatWindow.clientType;
                                     AliRtcManager.getInstance().setRoleType(LiveFloatWindow.clientType);
                                 }
                             }
                         }
                     }
                 }
             }
             // Runs once per batch after all extension handling, so the panel receives messages
             // only after the window state reflects them.
             ChatRoomMsgListPanel messageListPanel = MessageListHolder.messageListPanel;
             if (messageListPanel != null) {
                 messageListPanel.onIncomingMessage(messages);
             }
         }
     }
 }
