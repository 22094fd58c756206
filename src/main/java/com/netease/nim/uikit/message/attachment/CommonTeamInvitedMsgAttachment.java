/*
 * Empty TeamInvitedMessageAttachment subclass that parse never builds; parse builds only the
 * parent.
 */
package com.netease.nim.uikit.message.attachment;

public class CommonTeamInvitedMsgAttachment extends TeamInvitedMessageAttachment{
    public CommonTeamInvitedMsgAttachment() {
        super();
    }
}
