package widget;

import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;

/**
 * Holds the chat room message panel of the study room, so the room page and its floating window
 * share one panel across instances; null while no room shows messages.
 */
public class MessageListHolder {
    public static ChatRoomMsgListPanel messageListPanel;
}
