/*
 * Handles incoming chat room message batches for a live activity. Text messages whose remote
 * extension has type "1009" and an "onlineUser" string update the activity's audience, and then
 * the whole batch goes to the activity's message list panel.
 */
package com.ixveno.light.live.activity

import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

internal class ChatMessageObserver<T>(private val activity: LiveOpenActivity) : Observer<List<ChatRoomMessage>> {
    @Suppress("UNCHECKED_CAST")
    override fun onEvent(list: List<ChatRoomMessage>?) {
        // Null or empty batches are dropped entirely, and so are batches that arrive once the
        // activity is finishing or destroyed.
        if (list != null && list.isNotEmpty() && !activity.isFinishing && !activity.isDestroyed) {
            for (i in list) {
                val imMessage = i as IMMessage
                if (imMessage.msgType != MsgTypeEnum.text) {
                    continue
                }
                // A message without a remote extension is skipped only for the audience check and
                // still reaches the panel below.
                val map = imMessage.remoteExtension ?: continue
                if (map.containsKey("type") && map["type"] != null) {
                    val type = map["type"] as String
                    if ("1009" == type && map.containsKey("onlineUser")) {
                        val audience = (map["onlineUser"] as String)
                        activity.setAudience(audience)
                    }
                }
            }
            val panel: ChatRoomMsgListPanel? = activity.chatRoomMsgListPanel
            panel?.onIncomingMessage(list  as MutableList<ChatRoomMessage>)
        }
    }
}
