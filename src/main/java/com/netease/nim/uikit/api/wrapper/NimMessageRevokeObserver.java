/*
 * Reacts to a revoke notification by building a local tip message in the same session. The tip
 * reads with the revoking team member's display name or, outside teams, the "other side" string.
 * It is saved on the device with no unread count, so it appears in the conversation without
 * counting as new.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

/**
 * When the other side revokes a message, leaves a tip in its place ("对方撤回了一条消息", or the
 * member's name in a team).
 */
public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification notification) {
        IMMessage revoked = notification.getMessage();
        // In a team, the revoking member is named by the team id and the revoker's account.
        // Otherwise the generic string is used.
        String who = revoked.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getTeamMemberDisplayName(revoked.getSessionId(), notification.getRevokeAccount())
                : NimUIKitImpl.getContext().getString(R.string.nim_other_side);
        IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
        tip.setContent(NimUIKitImpl.getContext().getString(R.string.nim_revoked_by, who));
        // Taking the revoked message's time makes the tip sort where that message stood, not at
        // the current time.
        tip.setTime(revoked.getTime());
        tip.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        // Without this, the tip would raise the session's unread count like a received message.
        config.enableUnreadCount = false;
        tip.setConfig(config);
        // The tip is stored locally and never sent to the other side.
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}
