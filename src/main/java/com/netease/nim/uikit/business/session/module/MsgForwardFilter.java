package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Says which messages the long-press menu offers no "转发" for.
 */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
