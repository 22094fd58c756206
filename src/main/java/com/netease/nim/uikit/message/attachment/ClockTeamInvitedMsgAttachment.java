/*
 * Adds nothing to TeamInvitedMessageAttachment, and parserBean2Type reports it as TEAM_INVITED.
 */
package com.netease.nim.uikit.message.attachment;

/**
 * 打卡的入群邀请消息
 */

public class ClockTeamInvitedMsgAttachment extends TeamInvitedMessageAttachment {
    public ClockTeamInvitedMsgAttachment() {
        super();
    }
}
