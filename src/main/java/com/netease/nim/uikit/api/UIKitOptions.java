package com.netease.nim.uikit.api;

/**
 * Switches of the uikit.
 */
public class UIKitOptions {
    /**
     * @-mentions in chat input.
     */
    public boolean aitEnable = true;

    /**
     * @-mentions of robot accounts in chat rooms; this app has no robot accounts.
     */
    public boolean aitChatRoomRobot = false;

    /**
     * When false, the next unread voice message plays after the current one.
     */
    public boolean disableAutoPlayNextAudio = false;
}
