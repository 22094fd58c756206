// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Tells a member that it was put out of a chat room; the stand-in server has no room managers, so it
// sends none.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {
}
