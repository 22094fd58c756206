package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Says which messages the long-press menu offers no "撤回" for.
 */
public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
