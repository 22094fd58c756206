/*
 * Handles each batch of incoming chat-room messages for the SpLive screen. Text messages whose
 * remote extension has a type string can drive the player and viewer UI, and the whole batch then
 * goes, unfiltered, to the message list panel. The activity's fields for player, views, liveType
 * and streamType are read and changed directly. Only types 1009, 2000, 2001 and 2002 act on the
 * screen. Any other type, and any non-text message, only reaches the panel.
 */
package com.ixveno.light.live.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;


import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.JsonUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ChatRoomMessagesObserver implements Observer<List<ChatRoomMessage>> {
    final SpLiveActivity activity;

    ChatRoomMessagesObserver(SpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(List<ChatRoomMessage> messages) {
        // Nothing runs, not even the panel update, when the batch is null or empty or the activity
        // is finishing or destroyed, so no view is touched after teardown.
        if (messages == null || messages.isEmpty() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            if (message.getMsgType() == MsgTypeEnum.text) {
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                // A message without a non-null type entry skips control handling but still reaches
                // the panel at the end, because the loop only continues.
                if (remoteExtension == null || !remoteExtension.containsKey("type") || remoteExtension.get("type") == null) {
                    continue;
                }
                // The cast assumes the type value is a String; any other value type throws
                // ClassCastException.
                String type = (String) remoteExtension.get("type");
                if ("1009".equals(type)) {
                    if (remoteExtension.containsKey("onlineUser")) {
                        String onlineUserCount = (String) remoteExtension.get("onlineUser");
                        // Builds a two-line label: for onlineUser "35", the text is "35" plus a
                        // newline and caption, with the first 2 characters at 11dp and the rest,
                        // from the newline on, at 9dp.
                        String text = onlineUserCount + "\n观众";
                        Spannable spannable = new SpannableString(text);
                        spannable.setSpan(new AbsoluteSizeSpan(11, true), 0, onlineUserCount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannable.setSpan(new AbsoluteSizeSpan(9, true), onlineUserCount.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        activity.watchNumView.setText(spannable);
                    }
                    if (remoteExtension.containsKey("list")) {
                        List list = (List) remoteExtension.get("list");
                        // Round-trips the raw list through JSON to turn the parsed maps into
                        // ImageBO objects for the avatar row.
                        ArrayList<ImageBO> imageBOS = JsonUtils2.parseJsonToList(JsonUtils2.parseToJson(list), ImageBO.class);
                        activity.showWatchAvatars(imageBOS);
                    }
                } else if ("2000".equals(type)) {//直播结束，摧毁视频播放器
                    // Tears the player down: it marks the live as ended, removes the render view,
                    // releases the media engine and clears the static saved surface shared by
                    // players.
                    if (activity.livePlayer != null) {
                        activity.livePlayer.setmIsLiveEnd(true);
                        activity.livePlayer.textureViewContainer.removeAllViews();
                        if (activity.livePlayer.mediaInterface != null) {
                            activity.livePlayer.mediaInterface.release();
                        }
                        cn.jzvd.JZMediaInterface.SAVED_SURFACE = null;
                        activity.livePlayer.bottomContainer.setVisibility(View.GONE);
                        activity.livePlayer.liveErrorLayout.setVisibility(View.GONE);
                        activity.livePlayer.loadingProgressBar.setVisibility(View.GONE);
                    }
                    activity.liveEndTipView.setVisibility(View.VISIBLE);
                    // The chat room is left here only when liveType is not 1; with liveType 1 the
                    // room stays joined.
                    if (activity.liveType != 1) {
                        activity.exitChatRoom();
                    }
                    // The end tips and close countdown start whether or not a player existed.
                    activity.showLiveEndTips();
                    activity.startCloseCountdown();
                } else if ("2001".equals(type)) {
                    // Playback restarts only while the live is running (streamType 1).
                    if (activity.streamType == 1) {
                        // Hides the error layout before restarting, so the video area shows again.
                        activity.livePlayer.liveErrorLayout.setVisibility(View.GONE);
                        activity.startVideoIfReady();
                    }
                } else if ("2002".equals(type)) {//主播端网络异常
                    // The error view is shown only while the live is running (streamType 1).
                    if (activity.streamType == 1) {
                        // Same teardown as the end-of-live case, but the live is not marked ended;
                        // the error layout is then shown with a network-failure title instead of
                        // the end tips.
                        if (activity.livePlayer != null) {
                            activity.livePlayer.textureViewContainer.removeAllViews();
                            cn.jzvd.JZMediaInterface.SAVED_SURFACE = null;
                            activity.livePlayer.bottomContainer.setVisibility(View.GONE);
                            activity.livePlayer.loadingProgressBar.setVisibility(View.GONE);
                            if (activity.livePlayer.mediaInterface != null) {
                                activity.livePlayer.mediaInterface.release();
                            }
                            activity.livePlayer.liveErrorLayout.setVisibility(View.VISIBLE);
                            activity.livePlayer.liveErrorTitle.setText("主讲人的网络异常，加载失败");
                        }
                    }
                }
            }
        }

        // Runs after the loop has applied each control message's effects, and control messages are
        // passed on too.
        if (activity.msgListPanel != null) {
            activity.msgListPanel.onIncomingMessage(messages);
        }
    }
}
