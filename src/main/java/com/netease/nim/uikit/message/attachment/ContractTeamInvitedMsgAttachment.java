/*
 * Empty subclass; in parserBean2Type its instanceof match gives TEAM_INVITED, code 2.
 */
package com.netease.nim.uikit.message.attachment;

/**
 * 公约邀请的消息体
 */

public class ContractTeamInvitedMsgAttachment extends TeamInvitedMessageAttachment {
    public ContractTeamInvitedMsgAttachment() {
        super();
    }
}
